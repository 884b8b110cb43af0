// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
	private final Item item;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(Item item) {
		this.item = item;
		components = new HashMap<>(item.components);
	}

	public boolean is(Item item) { return this.item == item; }

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

	/**
	 * Returns nothing here; Minecraft returns the previous value.
	 */
	public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
}
