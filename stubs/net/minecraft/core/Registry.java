// Minecraft stand-in.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
	private final Map<Identifier, T> entries = new HashMap<>();

	public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
		registry.entries.put(id, value);
		return value;
	}

	/**
	 * Unknown ids give null, not a defaulted registry's default.
	 */
	public T getValue(Identifier id) { return entries.get(id); }
}
