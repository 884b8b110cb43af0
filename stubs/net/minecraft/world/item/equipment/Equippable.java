// Minecraft stand-in.
package net.minecraft.world.item.equipment;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot, ResourceKey<EquipmentAsset> assetId) {
	public static Builder builder(EquipmentSlot slot) { return new Builder(slot, null); }

	/**
	 * Keeps only slot and asset of Minecraft's many fields.
	 */
	public record Builder(EquipmentSlot slot, ResourceKey<EquipmentAsset> assetId) {
		public Builder setAsset(ResourceKey<EquipmentAsset> assetId) { return new Builder(slot, assetId); }
		public Equippable build() { return new Equippable(slot, assetId); }
	}
}
