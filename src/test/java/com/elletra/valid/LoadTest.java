package com.elletra.valid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elletra.valid.client.renderer.ClockworkWingsRenderer;
import com.elletra.valid.item.ClockworkWingsAnimatable;
import com.geckolib.animatable.client.GeoRenderProvider;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

import org.junit.jupiter.api.Test;

class LoadTest {
	@Test
	void entrypointsRegisterTheItemSoundsAndRenderer() {
		new Wings().onInitialize();
		new WingsClient().onInitializeClient();

		Identifier itemId = Identifier.fromNamespaceAndPath("wings", "clockwork_wings");
		assertEquals(itemId, ClockworkWingsAnimatable.ITEM_KEY.location());
		assertSame(ClockworkWingsAnimatable.INSTANCE, BuiltInRegistries.ITEM.getValue(itemId));
		ItemStack stack = new ItemStack(ClockworkWingsAnimatable.INSTANCE);
		assertEquals(new Equippable(EquipmentSlot.CHEST, EquipmentAssets.ELYTRA), stack.get(DataComponents.EQUIPPABLE));
		assertEquals(Unit.INSTANCE, stack.get(DataComponents.GLIDER));

		assertSame(ClockworkWingsAnimatable.SOUND_OPEN, BuiltInRegistries.SOUND_EVENT.getValue(Identifier.fromNamespaceAndPath("wings", "clockwork_wings_open")));
		assertSame(ClockworkWingsAnimatable.SOUND_CLOSE, BuiltInRegistries.SOUND_EVENT.getValue(Identifier.fromNamespaceAndPath("wings", "clockwork_wings_close")));
		assertSame(ClockworkWingsAnimatable.SOUND_FLAP, BuiltInRegistries.SOUND_EVENT.getValue(Identifier.fromNamespaceAndPath("wings", "clockwork_wings_flap")));

		assertSame(ClockworkWingsRenderer.getInstance(),
				GeoRenderProvider.of(ClockworkWingsAnimatable.INSTANCE).getGeoArmorRenderer(stack, EquipmentSlot.CHEST));
	}
}
