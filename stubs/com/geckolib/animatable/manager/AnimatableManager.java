// GeckoLib 5 replacement.
package com.geckolib.animatable.manager;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animation.AnimationController;

import java.util.ArrayList;
import java.util.List;

public final class AnimatableManager {
	public final List<AnimationController<?>> controllers = new ArrayList<>();

	public AnimatableManager(GeoItem animatable) { animatable.registerControllers(controllers::add); }

	public interface ControllerRegistrar {
		void add(AnimationController<?> controller);
	}
}
