/*
 * Draws the stabber mob with a fixed base texture, then lets two extra layers redraw the same
 * model with the second or third texture when the entity's synced colour-variant value is 1 or 2.
 * The model is wrapped in AnimatedModel, whose inner hierarchical model shares the stabber's part
 * tree. On each pose update it resets every part and plays the warning, walk and idle animations,
 * then the base model's own pose code runs. The renderer keeps no per-entity state: the variant
 * value and animation states are read from the entity on each call.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import en.predator97427fr.aliencraft.client.model.Modelstabber;
import en.predator97427fr.aliencraft.client.model.animations.stabberAnimation;
import en.predator97427fr.aliencraft.entity.StabberEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class StabberRenderer extends MobRenderer<StabberEntity, Modelstabber<StabberEntity>> {
    /**
     * Returned for every entity by the texture method below, so variant entities get this base
     * pass as well as their layer.
     */
    private static final ResourceLocation ENTITY_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/stabber_1.png");
    private static final ResourceLocation VARIANT_1_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/stabber_2.png");
    private static final ResourceLocation VARIANT_2_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/stabber_3.png");

    public StabberRenderer(EntityRendererProvider.Context context) {
        // The 0.5f is the shadow radius passed to the mob renderer.
        super(context, new AnimatedModel(context.m_174023_(Modelstabber.LAYER_LOCATION)), 0.5f);
        this.m_115326_(new RenderLayer<StabberEntity, Modelstabber<StabberEntity>>(this) {
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, StabberEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Only value 1 draws here; 0 or any other value leaves just the base texture, and
                // value 2 is handled by the next layer.
                if (entity.m_20088_().m_135370_(StabberEntity.DATA_color_variants) == 1) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(StabberRenderer.VARIANT_1_TEXTURE));
                    // The four 1.0F values are the colour and alpha multipliers, so the texture is
                    // drawn untinted.
                    this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                }

            }
        });
        this.m_115326_(new RenderLayer<StabberEntity, Modelstabber<StabberEntity>>(this) {
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, StabberEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                if (entity.m_20088_().m_135370_(StabberEntity.DATA_color_variants) == 2) {
                    VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(StabberRenderer.VARIANT_2_TEXTURE));
                    this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
                }

            }
        });
    }

    public ResourceLocation m_5478_(StabberEntity entity) {
        return ENTITY_TEXTURE;
    }

    private static final class AnimatedModel extends Modelstabber<StabberEntity> {
        private final ModelPart root;
        /**
         * Filled once in the constructor, so each frame walks a fixed array instead of gathering
         * the part tree again.
         */
        private final ModelPart[] resetParts;
        /**
         * This initializer runs before the constructor body. The anonymous model reads root and
         * resetParts through the outer instance only when it is called, which happens after the
         * constructor has set them.
         */
        private final HierarchicalModel animator = new HierarchicalModel<StabberEntity>() {
            public ModelPart m_142109_() {
                return AnimatedModel.this.root;
            }

            public void m_6973_(StabberEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // Parts go back to their initial pose first, so offsets from the previous frame
                // don't build up.
                for(ModelPart part : AnimatedModel.this.resetParts) {
                    part.m_233569_();
                }

                this.m_233385_(entity.animationState0, stabberAnimation.warning, ageInTicks, 1.0F);
                // Walk is driven by limbSwing and limbSwingAmount instead of an animation state,
                // so it plays whenever the mob moves.
                this.m_267799_(stabberAnimation.walk, limbSwing, limbSwingAmount, 2.0F, 2.0F);
                this.m_233385_(entity.animationState2, stabberAnimation.idle, ageInTicks, 1.0F);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
            this.resetParts = root.m_171331_().toArray(ModelPart[]::new);
        }

        public void m_6973_(StabberEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The animator runs first, so anything the base model's pose code sets is applied
            // after the animations.
            this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
