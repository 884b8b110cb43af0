/*
 * Registers the mod's three sound events and the clockwork wings item in the game's registries
 * when the mod initializes. The sounds are registered first and stored in the item class's static
 * fields. Until this runs, those fields are null, and the tick code checks for that before playing
 * a sound.
 */
package com.elletra.valid;

import com.elletra.valid.item.ClockworkWingsAnimatable;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Wings implements ModInitializer {

	public static final String MOD_ID = "wings";
	public static final Logger   LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {

		ClockworkWingsAnimatable.SOUND_OPEN  = register("clockwork_wings_open");
		ClockworkWingsAnimatable.SOUND_CLOSE = register("clockwork_wings_close");
		ClockworkWingsAnimatable.SOUND_FLAP  = register("clockwork_wings_flap");

		Registry.register(
				BuiltInRegistries.ITEM,
				Identifier.fromNamespaceAndPath(MOD_ID, "clockwork_wings"),
				ClockworkWingsAnimatable.INSTANCE
		);

		LOGGER.info("[Wings] Loaded.");
	}

	/**
	 * Builds an id in the mod's namespace and registers a variable-range sound event under it,
	 * returning the registered instance.
	 */
	private static SoundEvent register(String name) {
		Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, name);
		return Registry.register(
				BuiltInRegistries.SOUND_EVENT,
				id,
				SoundEvent.createVariableRangeEvent(id)
		);
	}
}
