/*
 * Points GeckoLib at the wings' geometry, texture and animation files, all under the "wings"
 * namespace. Each method returns a fixed id whatever the render state or animatable is, so every
 * wearer shares one model.
 */
package com.elletra.valid.client.model;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.elletra.valid.item.ClockworkWingsAnimatable;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NullMarked;

@NullMarked
public class ClockworkWingsModel extends GeoModel<ClockworkWingsAnimatable> {
	@Override public Identifier getModelResource(GeoRenderState renderState) {
		return Identifier.fromNamespaceAndPath("wings", "armor/clockwork_wings");
	}
	@Override public Identifier getTextureResource(GeoRenderState renderState) {
		return Identifier.fromNamespaceAndPath("wings", "textures/armor/clockwork_wings.png");
	}
	@Override public Identifier getAnimationResource(ClockworkWingsAnimatable animatable) {
		return Identifier.fromNamespaceAndPath("wings", "armor/clockwork_wings");
	}
}
