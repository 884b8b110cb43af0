// Minecraft stand-in.
package net.minecraft.client.renderer.entity.state;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

/** GeckoLib adds GeoRenderState to the game's render states. */
public class HumanoidRenderState implements GeoRenderState {
	public ItemStack chestEquipment;
	private final Map<DataTicket<?>, Object> geckolibData = new HashMap<>();

	@Override public Map<DataTicket<?>, Object> getDataMap() { return geckolibData; }
}
