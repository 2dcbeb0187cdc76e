/*
 * Draws the tree mite with one fixed texture and a 0.5 shadow radius, using an AnimatedModel
 * wrapper whose inner hierarchical model shares the mite's part tree. On each pose update the
 * wrapper resets every part and plays the attacking, attack and idle animations from the entity's
 * three animation states. It then lets the base model's pose code run.
 */
package en.predator97427fr.aliencraft.client.renderer;

import en.predator97427fr.aliencraft.client.model.Modeltree_mite;
import en.predator97427fr.aliencraft.client.model.animations.Tree_MiteAnimation;
import en.predator97427fr.aliencraft.entity.TreeMiteEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TreeMiteRenderer extends MobRenderer<TreeMiteEntity, Modeltree_mite<TreeMiteEntity>> {
    private static final ResourceLocation ENTITY_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/tree_mite.png");

    public TreeMiteRenderer(EntityRendererProvider.Context context) {
        super(context, new AnimatedModel(context.m_174023_(Modeltree_mite.LAYER_LOCATION)), 0.5f);
    }

    public ResourceLocation m_5478_(TreeMiteEntity entity) {
        return ENTITY_TEXTURE;
    }

    private static final class AnimatedModel extends Modeltree_mite<TreeMiteEntity> {
        private final ModelPart root;
        /**
         * Filled once from the root's part list in the constructor; the reset loop reuses it each
         * frame.
         */
        private final ModelPart[] resetParts;
        private final HierarchicalModel animator = new HierarchicalModel<TreeMiteEntity>() {
            public ModelPart m_142109_() {
                return AnimatedModel.this.root;
            }

            // Unlike the stabber, no walk cycle is applied, so limbSwing and limbSwingAmount are
            // unused here.
            public void m_6973_(TreeMiteEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                for(ModelPart part : AnimatedModel.this.resetParts) {
                    part.m_233569_();
                }

                // All three states are applied every frame in this order; a state that has not
                // been started leaves the pose unchanged.
                this.m_233385_(entity.animationState0, Tree_MiteAnimation.attacking, ageInTicks, 1.0F);
                this.m_233385_(entity.animationState1, Tree_MiteAnimation.attack, ageInTicks, 1.0F);
                this.m_233385_(entity.animationState2, Tree_MiteAnimation.idle, ageInTicks, 1.0F);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
            this.resetParts = root.m_171331_().toArray(ModelPart[]::new);
        }

        public void m_6973_(TreeMiteEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Animations are applied before the base pose code, so the base model's settings land
            // last.
            this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
