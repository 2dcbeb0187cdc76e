// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the fire textures.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelBakery {
    public static final Material f_119219_ = new Material(new ResourceLocation("block/fire_0"));
    public static final Material f_119220_ = new Material(new ResourceLocation("block/fire_1"));
}
