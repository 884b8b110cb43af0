// Minecraft stand-in.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier location) {
	/**
	 * Ignores registryKey, unlike Minecraft.
	 */
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier location) { return new ResourceKey<>(location); }
}
