// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a model drawn from one root part, animated by keyframe definitions.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public HierarchicalModel() {
        this(RenderType::m_110458_);
    }

    public HierarchicalModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        m_142109_().m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }

    public abstract ModelPart m_142109_();

    /** Advances the state's clock; the stand-in's definitions carry no keyframes to pose parts with. */
    protected final void m_233385_(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        state.m_216975_(ageInTicks, speed);
    }
}
