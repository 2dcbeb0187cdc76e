// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an entity renderer; the base draws nothing of its own.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
    }

    public abstract ResourceLocation m_5478_(T entity);
}
