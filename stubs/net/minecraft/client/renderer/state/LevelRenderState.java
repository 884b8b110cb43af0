// Minecraft stand-in.
package net.minecraft.client.renderer.state;

public class LevelRenderState {
	public final CameraRenderState cameraRenderState = new CameraRenderState();
}
