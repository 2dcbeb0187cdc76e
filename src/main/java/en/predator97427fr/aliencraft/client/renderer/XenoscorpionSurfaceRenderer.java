/*
 * Draws the surface xenoscorpion at 70% size, picking one of two body textures from the entity's
 * variant number and always adding a glow layer. The body uses a render type built from the chosen
 * texture, no matter which flags are passed in. AnimatedModel resets its part tree every frame and
 * plays nine animation states held by the entity, in a fixed order and all timed by ageInTicks.
 * The base model's pose code runs after that.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import en.predator97427fr.aliencraft.client.model.Modelxenoscorpion_surface;
import en.predator97427fr.aliencraft.client.model.animations.xenoscorpion_surfaceAnimation;
import en.predator97427fr.aliencraft.entity.XenoscorpionSurfaceEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class XenoscorpionSurfaceRenderer extends MobRenderer<XenoscorpionSurfaceEntity, Modelxenoscorpion_surface<XenoscorpionSurfaceEntity>> {
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("aliencraft_kepler:textures/entities/xenoscorpion_surface.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("aliencraft_kepler:textures/entities/xenoscorpion_surface_2.png");

    public XenoscorpionSurfaceRenderer(EntityRendererProvider.Context context) {
        // The 0.0f shadow radius means no shadow is drawn.
        super(context, new AnimatedModel(context.m_174023_(Modelxenoscorpion_surface.LAYER_LOCATION)), 0.0f);
        // The glow layer is added without a condition, so every surface xenoscorpion gets it
        // whatever its variant.
        this.m_115326_(new GlowLayer(this));
    }

    /**
     * bodyVisible, translucent and glowing are ignored; the type always comes from the entity's
     * current texture.
     */
    public RenderType m_7225_(XenoscorpionSurfaceEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return RenderType.m_110473_(this.m_5478_(entity));
    }

    protected void m_7546_(XenoscorpionSurfaceEntity entity, PoseStack poseStack, float partialTick) {
        // Scales all three axes by 0.7 before the model is drawn, so the mob renders at 70% of the
        // model's size.
        poseStack.m_85841_(0.7F, 0.7F, 0.7F);
    }

    public ResourceLocation m_5478_(XenoscorpionSurfaceEntity entity) {
        // Variant 1 gives TEXTURE_2; 0, 2 or any other value falls back to TEXTURE_1.
        int variant = entity.getVariant();
        if (variant == 1) {
            return TEXTURE_2;
        } else {
            return TEXTURE_1;
        }
    }

    private static class GlowLayer extends RenderLayer<XenoscorpionSurfaceEntity, Modelxenoscorpion_surface<XenoscorpionSurfaceEntity>> {
        /**
         * One glow texture serves both body variants.
         */
        private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/xenoscorpion_surface_1_glow.png");

        public GlowLayer(RenderLayerParent<XenoscorpionSurfaceEntity, Modelxenoscorpion_surface<XenoscorpionSurfaceEntity>> parent) {
            super(parent);
        }

        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, XenoscorpionSurfaceEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110488_(GLOW_TEXTURE));
            // A fixed light value is passed instead of packedLight, so the glow doesn't follow the
            // light level at the entity's position.
            this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    private static final class AnimatedModel extends Modelxenoscorpion_surface<XenoscorpionSurfaceEntity> {
        private final ModelPart root;
        /**
         * Typed with the entity, unlike the raw animator fields in the other renderers. Its root
         * is read through the outer instance only when called, after the constructor has set it.
         */
        private final HierarchicalModel<XenoscorpionSurfaceEntity> animator = new HierarchicalModel<XenoscorpionSurfaceEntity>() {
            public ModelPart m_142109_() {
                return AnimatedModel.this.root;
            }

            public void m_6973_(XenoscorpionSurfaceEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // Every part is reset before the nine animations, so only states that are running
                // shape this frame's pose.
                this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
                this.m_233385_(entity.unburryAnimationState, xenoscorpion_surfaceAnimation.unburry, ageInTicks, 1.0F);
                this.m_233385_(entity.unburryflyAnimationState, xenoscorpion_surfaceAnimation.unburryfly, ageInTicks, 1.0F);
                this.m_233385_(entity.burryAnimationState, xenoscorpion_surfaceAnimation.burry, ageInTicks, 1.0F);
                this.m_233385_(entity.deathAnimationState, xenoscorpion_surfaceAnimation.death, ageInTicks, 1.0F);
                this.m_233385_(entity.idleAnimationState, xenoscorpion_surfaceAnimation.idle, ageInTicks, 1.0F);
                // Walk is an animation state played at 1.5F speed, not a limbSwing-driven cycle,
                // so it plays only while the entity has started that state.
                this.m_233385_(entity.walkAnimationState, xenoscorpion_surfaceAnimation.walk, ageInTicks, 1.5F);
                this.m_233385_(entity.attackAnimationState, xenoscorpion_surfaceAnimation.attack, ageInTicks, 1.0F);
                this.m_233385_(entity.flyAnimationState, xenoscorpion_surfaceAnimation.fly, ageInTicks, 1.0F);
                this.m_233385_(entity.flyAttackAnimationState, xenoscorpion_surfaceAnimation.flyattack, ageInTicks, 1.0F);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        public void m_6973_(XenoscorpionSurfaceEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
