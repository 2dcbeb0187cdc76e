/*
 * Renders AegisEntity with the fixed base texture jungle_aegis_1 plus five layers, each of which
 * redraws the model with another texture when a variant condition procedure returns true. Variant
 * 0 adds a glow texture, and variants 1 and 2 each add a plain texture and a glow texture. m_7546_
 * scales the pose by entity.m_6134_() on all three axes. The model is wrapped in AnimatedModel,
 * whose inner HierarchicalModel shares the same root ModelPart and poses it with keyframe
 * animations before the base model's own m_6973_ runs.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import en.predator97427fr.aliencraft.client.model.Modelaegis;
import en.predator97427fr.aliencraft.client.model.animations.Jungle_AegisAnimation;
import en.predator97427fr.aliencraft.entity.AegisEntity;
import en.predator97427fr.aliencraft.procedures.AegisRunningConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AegisVariant0ConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AegisVariant1ConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AegisVariant2ConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AegiswalkConditionProcedure;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class AegisRenderer extends MobRenderer<AegisEntity, Modelaegis<AegisEntity>> {
	/**
	 * m_5478_ returns this for every entity, so variant looks come only from the layers drawn over
	 * it.
	 */
	private final ResourceLocation entityTexture = new ResourceLocation(
			"aliencraft_kepler:textures/entities/jungle_aegis_1.png");

	public AegisRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.m_174023_(Modelaegis.LAYER_LOCATION)), 0.5f);
		// Variant 0 gets only a glow layer because its plain texture is already the base texture.
		// Glow layers go through RenderType.m_110488_ and plain layers through
		// RenderType.m_110458_.
		this.m_115326_(new RenderLayer<AegisEntity, Modelaegis<AegisEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation(
					"aliencraft_kepler:textures/entities/jungle_aegis_1_glow.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AegisEntity entity, float limbSwing,
					float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (AegisVariant0ConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource
							.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
					// Every layer uses this same draw call: the overlay comes from
					// LivingEntityRenderer.m_115338_(entity, 0) and all four colour arguments are
					// 1.
					m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
							LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<AegisEntity, Modelaegis<AegisEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation(
					"aliencraft_kepler:textures/entities/jungle_aegis_2.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AegisEntity entity, float limbSwing,
					float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (AegisVariant1ConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
							LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Same condition as the layer above and added after it, so for variant 1 the glow is drawn
		// after the plain texture.
		this.m_115326_(new RenderLayer<AegisEntity, Modelaegis<AegisEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation(
					"aliencraft_kepler:textures/entities/jungle_aegis_2_glow.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AegisEntity entity, float limbSwing,
					float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (AegisVariant1ConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
					m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
							LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Variant 2 repeats the plain-then-glow pair used for variant 1, keyed on
		// AegisVariant2ConditionProcedure.
		this.m_115326_(new RenderLayer<AegisEntity, Modelaegis<AegisEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation(
					"aliencraft_kepler:textures/entities/jungle_aegis_3.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AegisEntity entity, float limbSwing,
					float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (AegisVariant2ConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
							LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<AegisEntity, Modelaegis<AegisEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation(
					"aliencraft_kepler:textures/entities/jungle_aegis_3_glow.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AegisEntity entity, float limbSwing,
					float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (AegisVariant2ConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
					m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
							LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
	}

	protected void m_7546_(AegisEntity entity, PoseStack poseStack, float partialTickTime) {
		// The same factor m_6134_() is passed for all three axes.
		poseStack.m_85841_(entity.m_6134_(), entity.m_6134_(), entity.m_6134_());
	}

	@Override
	public ResourceLocation m_5478_(AegisEntity entity) {
		return entityTexture;
	}

	// Runs keyframe animations through a HierarchicalModel sharing this model's root
	private static final class AnimatedModel extends Modelaegis<AegisEntity> {
		/**
		 * This is the same ModelPart that is passed to super, so the animator and Modelaegis act
		 * on one set of parts.
		 */
		private final ModelPart root;
		private final HierarchicalModel<AegisEntity> animator = new HierarchicalModel<AegisEntity>() {
			@Override
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(AegisEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Each call first applies m_233569_ to every descendant of root, then runs the
				// five state-driven animations in list order, so a later animation acts on parts
				// after the earlier ones.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				this.m_233385_(entity.animationStateJump, Jungle_AegisAnimation.jump, ageInTicks, 1);
				this.m_233385_(entity.animationState0, Jungle_AegisAnimation.grasseating, ageInTicks, 1f);
				this.m_233385_(entity.animationState1, Jungle_AegisAnimation.cabre, ageInTicks, 1f);
				this.m_233385_(entity.animationState4, Jungle_AegisAnimation.sit, ageInTicks, 1f);
				this.m_233385_(entity.animationState5, Jungle_AegisAnimation.Idle, ageInTicks, 1f);
				// Limb-driven animations are skipped entirely while DATA_jumping is true.
				// Otherwise run takes precedence over walk, and walk plays with both trailing
				// factors at 3 instead of 1.
				boolean isJumping = entity.m_20088_().m_135370_(AegisEntity.DATA_jumping);
				if (!isJumping) {
					if (AegisRunningConditionProcedure.execute(entity)) {
						this.m_267799_(Jungle_AegisAnimation.run, limbSwing, limbSwingAmount, 1f, 1f);
					} else if (AegiswalkConditionProcedure.execute(entity)) {
						this.m_267799_(Jungle_AegisAnimation.walk, limbSwing, limbSwingAmount, 3f, 3f);
					}
				}
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(AegisEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs first because it begins with m_233569_ on every part; running
			// super first would let that reset undo whatever super sets.
			animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
