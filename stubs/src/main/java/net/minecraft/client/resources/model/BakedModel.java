// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a baked item model; its display transforms.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.ItemDisplayContext;

public interface BakedModel {
    /** The stand-in loads no model files, so every model has the empty display transforms. */
    default BakedModel applyTransform(ItemDisplayContext context, PoseStack poseStack, boolean leftHand) {
        return this;
    }
}
