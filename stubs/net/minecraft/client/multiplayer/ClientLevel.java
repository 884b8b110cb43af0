// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class ClientLevel {
	public record PlayedSound(SoundEvent sound, float pitch) {}

	/** Sounds are recorded instead of heard. */
	public final List<PlayedSound> played = new ArrayList<>();

	public final Map<Integer, Entity> entities = new HashMap<>();

	/**
	 * Sees only entities put in this map, not the game's loaded entities.
	 */
	public Entity getEntity(int id) { return entities.get(id); }

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		played.add(new PlayedSound(sound, pitch));
	}
}
