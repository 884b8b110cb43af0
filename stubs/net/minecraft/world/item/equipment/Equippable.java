// Minecraft stand-in.
package net.minecraft.world.item.equipment;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot, ResourceKey<EquipmentAsset> assetId) {
	public static Builder builder(EquipmentSlot slot) { return new Builder(slot); }

	public static final class Builder {
		private final EquipmentSlot slot;
		private ResourceKey<EquipmentAsset> assetId;

		private Builder(EquipmentSlot slot) { this.slot = slot; }

		public Builder setAsset(ResourceKey<EquipmentAsset> assetId) {
			this.assetId = assetId;
			return this;
		}

		public Equippable build() { return new Equippable(slot, assetId); }
	}
}
