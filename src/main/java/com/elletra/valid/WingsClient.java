/*
 * Client-only entry point that asks GeckoLib for a render provider for the shared wings item
 * instance at client start-up.
 */
package com.elletra.valid;

import com.geckolib.animatable.client.GeoRenderProvider;
import com.elletra.valid.item.ClockworkWingsAnimatable;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class WingsClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		GeoRenderProvider.of(ClockworkWingsAnimatable.INSTANCE);
	}
}
