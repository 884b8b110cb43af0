/*
 * GeckoLib armor renderer that binds the wings to ClockworkWingsModel and exposes one shared
 * instance, built when the class loads.
 */
package com.elletra.valid.client.renderer;

import com.geckolib.renderer.GeoArmorRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.elletra.valid.client.model.ClockworkWingsModel;
import com.elletra.valid.item.ClockworkWingsAnimatable;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class ClockworkWingsRenderer<R extends HumanoidRenderState & GeoRenderState>
		extends GeoArmorRenderer<ClockworkWingsAnimatable, R> {

	public ClockworkWingsRenderer() {
		super(new ClockworkWingsModel());
	}

	/**
	 * Keys GeckoLib's animation instance by the wearing entity's id, so each wearer animates on
	 * its own and matches the entity-id keys of the item's state map.
	 */
	@Override
	public long getInstanceId(ClockworkWingsAnimatable animatable, RenderData relatedObject) {
		return relatedObject.entity().getId();
	}

	public static ClockworkWingsRenderer getInstance() { return INSTANCE; }
	private static final ClockworkWingsRenderer<?> INSTANCE = new ClockworkWingsRenderer<>();
}
