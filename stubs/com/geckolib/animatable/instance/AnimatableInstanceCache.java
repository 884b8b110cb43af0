// GeckoLib 5 replacement.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.manager.AnimatableManager;

import java.util.HashMap;
import java.util.Map;

public class AnimatableInstanceCache {
	private final GeoItem animatable;
	private final Map<Long, AnimatableManager> managers = new HashMap<>();

	public AnimatableInstanceCache(GeoItem animatable) { this.animatable = animatable; }

	public AnimatableManager getManagerForId(long id) {
		return managers.computeIfAbsent(id, key -> new AnimatableManager(animatable));
	}
}
