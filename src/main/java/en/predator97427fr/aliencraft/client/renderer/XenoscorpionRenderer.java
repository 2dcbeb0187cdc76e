/*
 * Draws the xenoscorpion with no shadow and a fixed base texture, then lets three layers redraw
 * the model depending on condition procedures. When the variant-1 condition holds, a second body
 * texture and its glow texture are both drawn. When the variant-2 condition holds, the first
 * body's glow texture is drawn; if both conditions hold, all three layers draw. The AnimatedModel
 * wrapper resets the part tree each frame and applies the Death, attack, walk, unburry, idle and
 * burried animations, then runs the base model's pose code.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import en.predator97427fr.aliencraft.client.model.ModelXenoscorpion;
import en.predator97427fr.aliencraft.client.model.animations.XenoscorpionAnimation;
import en.predator97427fr.aliencraft.entity.XenoscorpionEntity;
import en.predator97427fr.aliencraft.procedures.XenoscorpionPlaybackConditionProcedure;
import en.predator97427fr.aliencraft.procedures.XenoscorpionVariant1ConditionProcedure;
import en.predator97427fr.aliencraft.procedures.XenoscorpionVariant2ConditionProcedure;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class XenoscorpionRenderer extends MobRenderer<XenoscorpionEntity, ModelXenoscorpion<XenoscorpionEntity>> {
    /**
     * Returned for every entity, whichever variant condition holds.
     */
    private final ResourceLocation entityTexture = new ResourceLocation("aliencraft_kepler:textures/entities/xenoscorpion_1.png");

    public XenoscorpionRenderer(EntityRendererProvider.Context context) {
        // Shadow radius 0.0f, so no shadow is cast.
        super(context, new AnimatedModel(context.m_174023_(ModelXenoscorpion.LAYER_LOCATION)), 0.0f);
        this.m_115326_(new RenderLayer<XenoscorpionEntity, ModelXenoscorpion<XenoscorpionEntity>>(this) {
            // Each anonymous layer holds its own texture field, built once when the layer is
            // created.
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/xenoscorpion_2.png");

            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, XenoscorpionEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                if (XenoscorpionVariant1ConditionProcedure.execute(entity)) {
                    // Drawn with the same render type as the stabber's colour layers, while the
                    // two glow layers below use a different render type.
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
                    this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                }

            }
        });
        this.m_115326_(new RenderLayer<XenoscorpionEntity, ModelXenoscorpion<XenoscorpionEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/xenoscorpion_2_glow.png");

            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, XenoscorpionEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                if (XenoscorpionVariant1ConditionProcedure.execute(entity)) {
                    // Same condition as the layer above, so this glow pass and the second body
                    // texture always appear together.
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
                    this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                }

            }
        });
        this.m_115326_(new RenderLayer<XenoscorpionEntity, ModelXenoscorpion<XenoscorpionEntity>>(this) {
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/xenoscorpion_1_glow.png");

            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, XenoscorpionEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // A separate condition selects this glow texture, drawn after the base and any
                // earlier layers.
                if (XenoscorpionVariant2ConditionProcedure.execute(entity)) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
                    this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                }

            }
        });
    }

    public ResourceLocation m_5478_(XenoscorpionEntity entity) {
        return entityTexture;
    }

    private static final class AnimatedModel extends ModelXenoscorpion<XenoscorpionEntity> {
        private final ModelPart root;
        /**
         * Reads root through the outer instance only when called, after the constructor has set
         * it.
         */
        private final HierarchicalModel animator = new HierarchicalModel<XenoscorpionEntity>() {
            public ModelPart m_142109_() {
                return AnimatedModel.this.root;
            }

            public void m_6973_(XenoscorpionEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // The part list is gathered from the root each frame here, rather than cached as
                // in the stabber and tree mite models.
                this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
                this.m_233385_(entity.animationState0, XenoscorpionAnimation.Death, ageInTicks, 1.0F);
                this.m_233385_(entity.animationState1, XenoscorpionAnimation.attack, ageInTicks, 1.0F);
                // The walk cycle is driven by limbSwing and limbSwingAmount, with both factors at
                // 1.5F. It plays only while this condition holds.
                if (XenoscorpionPlaybackConditionProcedure.execute(entity)) {
                    this.m_267799_(XenoscorpionAnimation.walk, limbSwing, limbSwingAmount, 1.5F, 1.5F);
                }

                this.m_233385_(entity.animationState3, XenoscorpionAnimation.unburry, ageInTicks, 1.0F);
                this.m_233385_(entity.animationState4, XenoscorpionAnimation.idle, ageInTicks, 1.0F);
                this.m_233385_(entity.animationState5, XenoscorpionAnimation.burried, ageInTicks, 1.0F);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        public void m_6973_(XenoscorpionEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Same order as the other wrappers: animations first, then the base model's pose code.
            this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
