// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a model layer: model id and layer name.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
    @Override
    public String toString() {
        return model + "#" + layer;
    }
}
