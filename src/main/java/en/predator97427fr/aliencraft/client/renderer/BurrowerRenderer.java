/*
 * Renders the burrower entity, picking one of three textures from the entity's variant number and
 * driving keyframe animations on its model. The constructor builds an AnimatedModel from the part
 * baked for Modelburrower.LAYER_LOCATION. On each model update, AnimatedModel first runs an inner
 * HierarchicalModel over the same root part. It then lets Modelburrower apply its own update on
 * top. Both share the root part and the part array cached from root.m_171331_() at construction.
 */
package en.predator97427fr.aliencraft.client.renderer;

import en.predator97427fr.aliencraft.client.model.Modelburrower;
import en.predator97427fr.aliencraft.client.model.animations.burrowerAnimation;
import en.predator97427fr.aliencraft.entity.BurrowerEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BurrowerRenderer extends MobRenderer<BurrowerEntity, Modelburrower<BurrowerEntity>> {
    private static final ResourceLocation TEXTURE_0 = new ResourceLocation("aliencraft_kepler:textures/entities/burrower.png");
    private static final ResourceLocation TEXTURE_1 = new ResourceLocation("aliencraft_kepler:textures/entities/burrower_2.png");
    private static final ResourceLocation TEXTURE_2 = new ResourceLocation("aliencraft_kepler:textures/entities/burrower_3.png");

    public BurrowerRenderer(EntityRendererProvider.Context context) {
        // The 0.5f is the shadow radius passed to MobRenderer.
        super(context, new AnimatedModel(context.m_174023_(Modelburrower.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(BurrowerEntity entity) {
        // Variants 1 and 2 map to the second and third textures; any other value, such as 0,
        // negative or out of range, falls back to burrower.png.
        return switch (entity.getVariant()) {
            case 1 -> TEXTURE_1;
            case 2 -> TEXTURE_2;
            default -> TEXTURE_0;
        };
    }

    private static final class AnimatedModel extends Modelburrower<BurrowerEntity> {
        private final ModelPart root;
        private final ModelPart[] cachedParts;
        /**
         * This anonymous HierarchicalModel returns the shared root, so its inherited animation
         * helpers act on the same parts that the outer model renders.
         */
        private final HierarchicalModel<BurrowerEntity> animator = new HierarchicalModel<BurrowerEntity>() {
            @Override
            public ModelPart m_142109_() {
                return root;
            }

            @Override
            public void m_6973_(BurrowerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // Every cached part goes through m_233569_ before any of the five animations below
                // is applied this frame.
                for(int i = 0; i < cachedParts.length; i++) {
                    cachedParts[i].m_233569_();
                }

                // Four animations follow animation states 0, 1, 3 and 4 on the entity, timed by
                // ageInTicks at speed 1. The walk cycle instead scales with limbSwing and
                // limbSwingAmount, using factors 2.6 and 1.4, so it follows movement rather than a
                // state.
                this.m_233385_(entity.animationState0, burrowerAnimation.digging, ageInTicks,  1f);
                this.m_233385_(entity.animationState1, burrowerAnimation.grab, ageInTicks,  1f);
                this.m_267799_(burrowerAnimation.walk, limbSwing, limbSwingAmount, 2.6f, 1.4f);
                this.m_233385_(entity.animationState3, burrowerAnimation.burrowed, ageInTicks,  1f);
                this.m_233385_(entity.animationState4, burrowerAnimation.idle, ageInTicks,  1f);
            }
        };

        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
            // The part array is built once here and reused by every frame's reset loop.
            this.cachedParts = root.m_171331_().toList().toArray(new ModelPart[0]);
        }

        @Override
        public void m_6973_(BurrowerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The animator runs first and the base update second, so whatever Modelburrower sets
            // is applied over the keyframe poses.
            this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
