// Minecraft stand-in.
package net.minecraft.client.model.geom;

public class EntityModelSet {
	public ModelPart bakeLayer(ModelLayerLocation layer) { return new ModelPart(); }
}
