// Minecraft stand-in.
// No physics: a run sets what the player wears and how it moves.
package net.minecraft.client.player;

import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Entity {
	public ItemStack chest;
	public boolean onGround = true, fallFlying;
	public Vec3 deltaMovement = new Vec3(0, 0, 0);
	public float xRot;
	private final Random random = new Random();

	public void tick() {
		tickCount++;
		aiStep();
	}

	/**
	 * Empty here, while the game's aiStep moves the player.
	 */
	public void aiStep() {}

	/**
	 * Any slot gives the chest item.
	 */
	public ItemStack getItemBySlot(EquipmentSlot slot) { return chest; }
	public boolean isFallFlying() { return fallFlying; }
	public boolean onGround() { return onGround; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public float getXRot() { return xRot; }
	public Random getRandom() { return random; }
	public double getX() { return 0; }
	public double getY() { return 0; }
	public double getZ() { return 0; }
}
