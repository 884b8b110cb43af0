/*
 * Hooks the start of HumanoidArmorLayer.renderArmorPiece and cancels it for a chest-slot elytra
 * whose custom name exactly matches TRIGGER_NAME, so the armor layer draws nothing for that piece.
 * Any other piece renders as usual, and so does an elytra with no name or a different one.
 */
package com.elletra.valid.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.elletra.valid.item.ClockworkWingsAnimatable;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidArmorLayer.class)
@Environment(EnvType.CLIENT)
public abstract class ElytraOverrideMixin {

	@Inject(
			method = "renderArmorPiece",
			at = @At("HEAD"),
			cancellable = true
	)
	private void wings$overrideElytraRender(
			PoseStack poseStack,
			SubmitNodeCollector submitNodeCollector,
			ItemStack armorStack,
			EquipmentSlot slot,
			int light,
			HumanoidRenderState state,
			CallbackInfo ci
	) {
		if (slot != EquipmentSlot.CHEST) return;
		if (!armorStack.is(Items.ELYTRA)) return;

		Component customName =
				armorStack.get(DataComponents.CUSTOM_NAME);
		if (customName == null) return;
		// getString flattens the name to plain text, so styling such as colour is ignored, while
		// any difference in wording, spacing or case stops the match.
		if (!customName.getString().equals(ClockworkWingsAnimatable.TRIGGER_NAME)) return;

		ci.cancel();
	}
}
