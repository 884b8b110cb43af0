// Minecraft stand-in.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer {
	/**
	 * Submits a slot label, not the stack's model.
	 */
	public void renderArmorPiece(PoseStack poseStack, SubmitNodeCollector collector, ItemStack armorStack, EquipmentSlot slot, int light, HumanoidRenderState state) {
		collector.submit("armor piece " + slot);
	}
}
