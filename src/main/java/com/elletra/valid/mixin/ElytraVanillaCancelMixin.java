/*
 * Replaces the vanilla elytra wings layer with the GeckoLib wings when the chest item is an elytra
 * named TRIGGER_NAME. The injection cancels WingsLayer.submit at its head and then drives
 * ClockworkWingsRenderer itself. It resolves the wearing entity and wraps the stack in GeckoLib
 * armor render data around a freshly baked player model. It then fills the render state and
 * submits one render pass. Stacks that don't match fall through to the vanilla layer unchanged.
 */
package com.elletra.valid.mixin;

import com.geckolib.renderer.GeoArmorRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.mojang.blaze3d.vertex.PoseStack;
import com.elletra.valid.client.renderer.ClockworkWingsRenderer;
import com.elletra.valid.item.ClockworkWingsAnimatable;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.WingsLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WingsLayer.class)
@Environment(EnvType.CLIENT)
public abstract class ElytraVanillaCancelMixin {

	@Inject(
			method = "submit(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;ILnet/minecraft/client/renderer/entity/state/HumanoidRenderState;FF)V",
			at = @At("HEAD"),
			cancellable = true
	)
	private void wings$overrideVanillaWings(
			PoseStack poseStack,
			SubmitNodeCollector submitNodeCollector,
			int light,
			HumanoidRenderState state,
			float playerRelativeHeadPitch,
			float playerRelativeHeadYaw,
			CallbackInfo ci
	) {
		ItemStack chest = state.chestEquipment;
		// A null chest item or one that is not an elytra leaves the vanilla layer to run.
		if (chest == null || !chest.is(Items.ELYTRA)) return;

		Component customName = chest.get(DataComponents.CUSTOM_NAME);
		if (customName == null) return;
		if (!customName.getString().equals(ClockworkWingsAnimatable.TRIGGER_NAME)) return;

		// Cancelling comes first, so the vanilla elytra is not drawn even when the custom render
		// below returns early because no entity was found.
		ci.cancel();
		wings$renderCustom(poseStack, submitNodeCollector, chest, light, state);
	}

	@Unique
	private void wings$renderCustom(
			PoseStack poseStack,
			SubmitNodeCollector submitNodeCollector,
			ItemStack stack,
			int light,
			HumanoidRenderState state
	) {
		// The render data uses the player the render state belongs to, so each wearer has its own
		// animation id; other wearers fall back to the local player.
		Entity player = state instanceof AvatarRenderState avatar
				? Minecraft.getInstance().level.getEntity(avatar.id) : Minecraft.getInstance().player;
		// Without an entity there is no id for the animation instance, so nothing is drawn for
		// this frame.
		if (player == null) return;

		ClockworkWingsRenderer renderer = ClockworkWingsRenderer.getInstance();

		// A new HumanoidModel is baked from the player layer on each call and handed to RenderData
		// as the base model the armor is fitted to.
		HumanoidModel<?> baseModel = new HumanoidModel<>(
				Minecraft.getInstance().getEntityModels()
						.bakeLayer(ModelLayers.PLAYER)
		);

		GeoArmorRenderer.RenderData renderData = new GeoArmorRenderer.RenderData(
				stack,
				EquipmentSlot.CHEST,
				player,
				baseModel
		);

		// The cast relies on the render state also being a GeoRenderState, as the renderer's type
		// bound expects.
		GeoRenderState geoState = (GeoRenderState) state;
		// Filling the state must come before the render pass, which reads the animation data
		// written here for this frame.
		renderer.fillRenderState(
				ClockworkWingsAnimatable.INSTANCE,
				renderData,
				geoState,
				Minecraft.getInstance().getDeltaTracker().getGameTimeDeltaPartialTick(false)
		);

		renderer.performRenderPass(
				geoState,
				poseStack,
				submitNodeCollector,
				Minecraft.getInstance().levelRenderer.levelRenderState.cameraRenderState,
				null
		);
	}
}
