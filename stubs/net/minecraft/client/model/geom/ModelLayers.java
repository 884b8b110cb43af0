// Minecraft stand-in.
package net.minecraft.client.model.geom;

public final class ModelLayers {
	public static final ModelLayerLocation PLAYER = new ModelLayerLocation();
}
