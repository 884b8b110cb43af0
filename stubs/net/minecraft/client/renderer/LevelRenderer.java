// Minecraft stand-in.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.LevelRenderState;

public class LevelRenderer {
	public final LevelRenderState levelRenderState = new LevelRenderState();
}
