// GeckoLib 5 replacement. Drawing pixels is the game's part.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.constant.DataTickets;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class GeoArmorRenderer<T extends GeoItem, R extends GeoRenderState> {
	private static final DataTicket<List<String>> PLAYING = new DataTicket<>("playing");
	private static final Map<Identifier, JsonObject> ANIMATIONS = new HashMap<>();
	private final GeoModel<T> model;

	public record RenderData(ItemStack itemStack, EquipmentSlot slot, Entity entity, HumanoidModel<?> baseModel) {}

	protected GeoArmorRenderer(GeoModel<T> model) { this.model = model; }

	public abstract long getInstanceId(T animatable, RenderData relatedObject);

	/** Runs the controllers of the instance that getInstanceId names, which read its id back. */
	public void fillRenderState(T animatable, RenderData relatedObject, R renderState, float partialTick) {
		long id = getInstanceId(animatable, relatedObject);
		renderState.addGeckolibData(DataTickets.ANIMATABLE_INSTANCE_ID, id);
		Identifier animationsId = model.getAnimationResource(animatable);
		JsonObject animations = ANIMATIONS.computeIfAbsent(animationsId, GeoArmorRenderer::loadAnimations);
		List<String> playing = new ArrayList<>();
		for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManagerForId(id).controllers) {
			RawAnimation animation = controller.process(renderState);
			if (animation == null) continue;
			for (RawAnimation.Stage stage : animation.stages) {
				if (!animations.has(stage.animationName())) throw new IllegalStateException("No animation " + stage.animationName() + " in " + animationsId);
				playing.add(stage.animationName() + (stage.loop() ? " (loop)" : " (once)"));
			}
		}
		renderState.addGeckolibData(PLAYING, playing);
	}

	/** Finds the model and texture and submits the model with what it plays. */
	public void performRenderPass(R renderState, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState, Identifier textureOverride) {
		Identifier modelId = model.getModelResource(renderState);
		resource(modelId, "geckolib/models/", ".geo.json");
		Identifier texture = textureOverride != null ? textureOverride : model.getTextureResource(renderState);
		resource(texture, "", "");
		// Only a text line naming the model, the texture and the playing animations goes to the
		// collector, where GeckoLib renders the baked model's geometry.
		collector.submit("geckolib model " + modelId + ", texture " + texture + ", playing " + renderState.getGeckolibData(PLAYING));
	}

	private static JsonObject loadAnimations(Identifier id) {
		try (Reader in = new InputStreamReader(resource(id, "geckolib/animations/", ".animation.json").openStream(), "UTF-8")) {
			return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("animations");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static URL resource(Identifier id, String folder, String suffix) {
		// Files come straight from the classpath, where GeckoLib loads them through the game's
		// resource manager on reload, so resource packs cannot override them here.
		String name = "assets/" + id.namespace() + "/" + folder + id.path() + suffix;
		URL url = GeoArmorRenderer.class.getClassLoader().getResource(name);
		if (url == null) throw new IllegalStateException("Missing " + name);
		return url;
	}
}
