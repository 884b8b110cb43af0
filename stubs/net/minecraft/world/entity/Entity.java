// Minecraft stand-in.
package net.minecraft.world.entity;

public abstract class Entity {
	private static int lastId;
	private final int id = ++lastId;
	public int tickCount;

	public int getId() { return id; }
}
