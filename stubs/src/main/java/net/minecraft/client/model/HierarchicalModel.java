// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a model drawn from one root part, animated by keyframe definitions (the definitions applied are recorded, in order; the stand-in's carry no keyframes to pose parts with).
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

    private static final java.util.List<AnimationDefinition> APPLIED = new java.util.ArrayList<>();

    /** Every definition applied to a model since the list was last cleared. */
    public static java.util.List<AnimationDefinition> applied() {
        return APPLIED;
    }

    /** Advances the state's clock; a started state's definition is applied. */
    protected final void m_233385_(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        state.m_216975_(ageInTicks, speed);
        if (state.m_216984_())
            APPLIED.add(definition);
    }

    /** A walk cycle, driven by how far and fast the legs move: always applied. */
    protected void m_267799_(AnimationDefinition definition, float limbSwing, float limbSwingAmount, float maxSpeed, float scale) {
        APPLIED.add(definition);
    }
}
