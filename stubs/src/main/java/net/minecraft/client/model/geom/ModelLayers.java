// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla model layers the mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171241_ = new ModelLayerLocation(new ResourceLocation("minecraft", "slime"), "main");
}
