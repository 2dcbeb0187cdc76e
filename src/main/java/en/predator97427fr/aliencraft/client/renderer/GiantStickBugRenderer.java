/*
 * Draws the giant stick bug with the generic log phasma model scaled to 0.8 and a single texture.
 * AnimatedModel caches every part of the model once; each frame it resets them and plays the
 * death, attack, unburrow, idle and buried animation states. While the entity's DATA_dead value is
 * 0 it also plays a walk cycle driven by limb swing. The model's own setup then runs on top of
 * that pose.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import en.predator97427fr.aliencraft.client.model.Modellog_phasma_generic;
import en.predator97427fr.aliencraft.client.model.animations.log_phasma_genericAnimation;
import en.predator97427fr.aliencraft.entity.GiantStickBugEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GiantStickBugRenderer extends MobRenderer<GiantStickBugEntity, Modellog_phasma_generic<GiantStickBugEntity>> {
	private static final ResourceLocation ENTITY_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/log_phasma.png");

	public GiantStickBugRenderer(EntityRendererProvider.Context context) {
		// The shadow radius is 2, which is wide to match the large body.
		super(context, new AnimatedModel(context.m_174023_(Modellog_phasma_generic.LAYER_LOCATION)), 2f);
	}

	@Override
	protected void m_7546_(GiantStickBugEntity entity, PoseStack poseStack, float partialTickTime) {
		// Shrinks the whole model to 80% on every axis before it is drawn.
		poseStack.m_85841_(0.8f, 0.8f, 0.8f);
	}

	@Override
	public ResourceLocation m_5478_(GiantStickBugEntity entity) {
		return ENTITY_TEXTURE;
	}

	private static final class AnimatedModel extends Modellog_phasma_generic<GiantStickBugEntity> {
		private final ModelPart root;
		/**
		 * All parts are flattened into an array once at construction, so the per-frame reset
		 * avoids rebuilding a stream.
		 */
		private final ModelPart[] resetParts;
		private final HierarchicalModel animator = new HierarchicalModel<GiantStickBugEntity>() {
			@Override
			public ModelPart m_142109_() {
				return AnimatedModel.this.root;
			}

			@Override
			public void m_6973_(GiantStickBugEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Each part returns to its rest pose before the animations are applied, so
				// keyframe offsets do not add up across frames.
				for(ModelPart part : resetParts) {
					part.m_233569_();
				}
				this.m_233385_(entity.animationState0, log_phasma_genericAnimation.death, ageInTicks, 1f);
				this.m_233385_(entity.animationState1, log_phasma_genericAnimation.attack, ageInTicks, 1f);

				// The walk cycle is left out while the synced dead flag is nonzero, so leg motion
				// from movement cannot mix into the death pose.
				if(entity.m_20088_().m_135370_(GiantStickBugEntity.DATA_dead) == 0 ) {
					// The walk cycle follows limb swing rather than time: a maximum speed of 2 and
					// a scale factor of 2 set how fast and how strongly it plays.
					this.m_267799_(log_phasma_genericAnimation.walk, limbSwing, limbSwingAmount, 2f, 2f);
				}
				this.m_233385_(entity.animationState3, log_phasma_genericAnimation.unburry, ageInTicks, 1f);
				this.m_233385_(entity.animationState4, log_phasma_genericAnimation.idle, ageInTicks, 1f);
				this.m_233385_(entity.animationState5, log_phasma_genericAnimation.burried, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
			this.resetParts = root.m_171331_().toArray(ModelPart[]::new);
		}

		@Override
		public void m_6973_(GiantStickBugEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// The parent model's setup runs after the keyframe pose, so its changes land on top.
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
