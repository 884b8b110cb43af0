// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/**
	 * Non-null from the start, unlike the game's player and level outside a world.
	 */
	public LocalPlayer player = new LocalPlayer();
	public ClientLevel level = new ClientLevel();
	public final LevelRenderer levelRenderer = new LevelRenderer();

	public static Minecraft getInstance() { return INSTANCE; }
	public EntityModelSet getEntityModels() { return new EntityModelSet(); }
	public DeltaTracker getDeltaTracker() { return runsNormally -> 1.0f; } // frames fall on whole ticks
}
