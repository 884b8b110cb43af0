// GeckoLib 5 replacement.
package com.geckolib.util;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {
	public static AnimatableInstanceCache createInstanceCache(GeoItem animatable) { return new AnimatableInstanceCache(animatable); }
}
