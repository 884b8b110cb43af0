// Minecraft stand-in.
package net.minecraft.world.item.equipment;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class EquipmentAssets {
	public static final ResourceKey<EquipmentAsset> ELYTRA = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "elytra"));
}
