// GeckoLib 5 replacement.
package com.geckolib.animatable.client;

import com.geckolib.animatable.GeoItem;
import com.geckolib.renderer.GeoArmorRenderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface GeoRenderProvider {
	Map<Item, GeoRenderProvider> PROVIDERS = new HashMap<>();

	static GeoRenderProvider of(Item item) {
		return PROVIDERS.computeIfAbsent(item, key -> {
			GeoRenderProvider[] provided = new GeoRenderProvider[1];
			((GeoItem) key).createGeoRenderer(provider -> provided[0] = provider);
			return provided[0];
		});
	}

	GeoArmorRenderer<?, ?> getGeoArmorRenderer(ItemStack itemStack, EquipmentSlot slot);
}
