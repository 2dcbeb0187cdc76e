/*
 * Draws the Electro Plant mob: a keyframe-animated model with a variant texture, a glow layer that
 * fades with the strike and pulses during the reward action, and converging lightning early in the
 * strike. The entity's synced DATA_ACTION byte drives the glow layer and the lightning. Value 2
 * means strike, timed by the client-side clientStrikeTicks counter, and value 1 means reward.
 * AnimatedModel resets every part and replays the reward, strike and idle animation states before
 * the model's own setup runs. The vanilla death roll is turned off and replaced by a custom tilt.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import en.predator97427fr.aliencraft.client.model.ModelElectro_Plant;
import en.predator97427fr.aliencraft.client.model.animations.Electro_PlantAnimation;
import en.predator97427fr.aliencraft.entity.ElectroPlantEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ElectroPlantRenderer extends MobRenderer<ElectroPlantEntity, ModelElectro_Plant<ElectroPlantEntity>> {
	private static final ResourceLocation TEXTURE_DEFAULT = new ResourceLocation("aliencraft_kepler:textures/entities/electroplant.png");
	private static final ResourceLocation TEXTURE_VARIANT = new ResourceLocation("aliencraft_kepler:textures/entities/electroplant_2.png");

	public ElectroPlantRenderer(EntityRendererProvider.Context context) {
		// The baked model is wrapped in AnimatedModel so the keyframe animations are applied each
		// frame; the shadow radius of 0 means no shadow is drawn.
		super(context, new AnimatedModel(context.m_174023_(ModelElectro_Plant.LAYER_LOCATION)), 0.0f);

		this.m_115326_(new RenderLayer<ElectroPlantEntity, ModelElectro_Plant<ElectroPlantEntity>>(this) {
			private final ResourceLocation STRIKE_GLOW_1 = new ResourceLocation("aliencraft_kepler:textures/entities/electroplant_glow_3.png");
			private final ResourceLocation STRIKE_GLOW_2 = new ResourceLocation("aliencraft_kepler:textures/entities/electroplant_2_glow_3.png");
			private final ResourceLocation REWARD_GLOW_1 = new ResourceLocation("aliencraft_kepler:textures/entities/electroplant_glow_2.png");
			private final ResourceLocation REWARD_GLOW_2 = new ResourceLocation("aliencraft_kepler:textures/entities/electroplant_2_glow_2.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ElectroPlantEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// Read from the synced entity data each frame, so the glow follows the server's
				// current action without its own state.
				byte action = entity.m_20088_().m_135370_(ElectroPlantEntity.DATA_ACTION);
				boolean isVariant = entity.getVariant() == 1;

				// Fade in over 26 ticks, then out over 24: at ticks 13 alpha is 0.5, at 26 it is
				// 1.0, at 38 it is 0.5 and at 50 it reaches 0.
				if (action == 2) { // Strike
					float ticks = entity.clientStrikeTicks + partialTicks;
					float alpha;
					if (ticks <= 26) {
						alpha = ticks / 26f;
					} else {
						alpha = 1.0f - ((ticks - 26) / 24f);
					}

					// The clamp matters after tick 50, where the fade-out formula goes negative;
					// such frames end at 0 and the glow is skipped.
					alpha = Mth.m_14036_(alpha, 0f, 1f);

					if (alpha > 0) {
						ResourceLocation glowTex = isVariant ? STRIKE_GLOW_2 : STRIKE_GLOW_1;
						VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_234338_(glowTex));
						// 15728880 is full-bright packed light, so the glow ignores world lighting
						// while the computed alpha sets its transparency.
						this.m_117386_().m_7695_(poseStack, buffer, 15728880, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, alpha);
					}
				} else if (action == 1) { // Reward
					// A sine pulse mapped from [-1, 1] to [0, 1], with a period of about 2π / 0.52
					// ≈ 12 ticks; it only reaches 0 at the trough, where drawing is skipped.
					float alpha = (Mth.m_14031_(ageInTicks * 0.52f) + 1.0f) * 0.5f;
					alpha = Mth.m_14036_(alpha, 0f, 1f);

					if (alpha > 0) {
						ResourceLocation glowTex = isVariant ? REWARD_GLOW_2 : REWARD_GLOW_1;
						VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_234338_(glowTex));
						this.m_117386_().m_7695_(poseStack, buffer, 15728880, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, alpha);
					}
				}
			}
		});
	}

	@Override
	public void m_7392_(ElectroPlantEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// The body and the glow layer are drawn first, then the lightning on top.
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

		byte action = entity.m_20088_().m_135370_(ElectroPlantEntity.DATA_ACTION);
		if (action == 2) { // Strike
			float ticks = entity.clientStrikeTicks + partialTicks;
			// Lightning only shows between 5 and 26 strike ticks, while the glow is still fading
			// in.
			if (ticks > 5 && ticks <= 26) {
				// Integer halving of the tick count changes the seed every 2 ticks, so the bolt
				// shapes flicker at that rate; the UUID bits keep neighbouring plants from drawing
				// identical bolts.
				long seed = (entity.f_19797_ / 2) + entity.m_20148_().getLeastSignificantBits();
				ChargeLightningRenderer.renderConvergingLightnings(poseStack, bufferSource, entity, seed);
			}
		}
	}

	@Override
	protected float m_6441_(ElectroPlantEntity entity) {
		// Returning 0 cancels the vanilla sideways death roll, so the tilt in the rotation setup
		// below is the only death motion.
		return 0f;
	}

	@Override
	protected void m_7523_(ElectroPlantEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
		super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
		if (entity.f_20919_ > 0) {
			// Tilt grows with the square root of death time: deathTime 5 gives sqrt(4 / 20 × 1.6)
			// ≈ 0.57, about 51°, and it reaches the 90° cap once deathTime + partialTicks is 13.5.
			float deathTilt = (entity.f_20919_ + partialTicks - 1.0F) / 20.0F * 1.6F;
			deathTilt = Mth.m_14116_(deathTilt);
			if (deathTilt > 1.0F) {
				deathTilt = 1.0F;
			}
			poseStack.m_252781_(Axis.f_252403_.m_252977_(-deathTilt * 90.0F));
		}
	}

	@Override
	public ResourceLocation m_5478_(ElectroPlantEntity entity) {
		// Variant 1 selects the second texture; any other value falls back to the default.
		return entity.getVariant() == 1 ? TEXTURE_VARIANT : TEXTURE_DEFAULT;
	}

	/**
	 * Runs a HierarchicalModel over the same root part, so the vanilla keyframe animation helpers
	 * can pose this model's parts.
	 */
	private static final class AnimatedModel extends ModelElectro_Plant<ElectroPlantEntity> {
		private final ModelPart root;
		private final HierarchicalModel<ElectroPlantEntity> animator = new HierarchicalModel<>() {
			@Override
			public ModelPart m_142109_() {
				return AnimatedModel.this.root;
			}

			@Override
			public void m_6973_(ElectroPlantEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part goes back to its rest pose first, otherwise animation offsets from
				// the previous frame would build up.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				this.m_233385_(entity.animationState0, Electro_PlantAnimation.reward, ageInTicks, 1f);
				this.m_233385_(entity.animationState1, Electro_PlantAnimation.strike, ageInTicks, 1f);
				this.m_233385_(entity.animationState2, Electro_PlantAnimation.idle, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(ElectroPlantEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// The keyframe pose is applied first, so any changes the parent setup makes are
			// layered on top of it.
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
