// Minecraft stand-in.
package net.minecraft.world.item;

public final class Items {
	/**
	 * No components, unlike Minecraft.
	 */
	public static final Item ELYTRA = new Item(new Item.Properties());
}
