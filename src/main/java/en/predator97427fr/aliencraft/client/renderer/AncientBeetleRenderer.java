/*
 * Renders AncientBeetleEntity with the base texture ancient_beetle and three extra layers. Two of
 * them draw variant textures chosen by BeetleVariant1ConditionProcedure and
 * BeetleVariant2ConditionProcedure, and the third draws a saddle when
 * AncientBeetleDisplayConditionProcedure returns true. m_7523_ adds a rotation while the dash
 * timer is positive, and m_7546_ scales by m_6134_() on every axis. AnimatedModel routes m_6973_
 * through an inner HierarchicalModel on the same root, which poses the parts with keyframe
 * animations before the base model's own m_6973_ runs.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import en.predator97427fr.aliencraft.client.model.Modelancient_beetle;
import en.predator97427fr.aliencraft.client.model.animations.ancient_beetleAnimation;
import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;
import en.predator97427fr.aliencraft.procedures.AncientBeetleDisplayConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AncientBeetleWALKANIMConditionProcedure;
import en.predator97427fr.aliencraft.procedures.BeetleVariant1ConditionProcedure;
import en.predator97427fr.aliencraft.procedures.BeetleVariant2ConditionProcedure;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class AncientBeetleRenderer extends MobRenderer<AncientBeetleEntity, Modelancient_beetle<AncientBeetleEntity>> {
	/**
	 * m_5478_ always returns this, so variant textures come only from the layers drawn over it.
	 */
	private final ResourceLocation entityTexture = new ResourceLocation("aliencraft_kepler",
			"textures/entities/ancient_beetle.png");

	public AncientBeetleRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.m_174023_(Modelancient_beetle.LAYER_LOCATION)), 0.3f);
		// Variant 1 draws ancient_beetle_2 and the next layer draws ancient_beetle_3 for variant
		// 2; both use m_110458_ and the per-entity overlay from m_115338_.
		this.m_115326_(new RenderLayer<AncientBeetleEntity, Modelancient_beetle<AncientBeetleEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("aliencraft_kepler",
					"textures/entities/ancient_beetle_2.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AncientBeetleEntity entity,
					float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (BeetleVariant1ConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
							LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<AncientBeetleEntity, Modelancient_beetle<AncientBeetleEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("aliencraft_kepler",
					"textures/entities/ancient_beetle_3.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AncientBeetleEntity entity,
					float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (BeetleVariant2ConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
							LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<AncientBeetleEntity, Modelancient_beetle<AncientBeetleEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("aliencraft_kepler",
					"textures/entities/ancient_beetle_saddle.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AncientBeetleEntity entity,
					float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				if (AncientBeetleDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource
							.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					// The saddle uses the constant OverlayTexture.f_118083_ rather than the
					// per-entity m_115338_ value that the variant layers use.
					m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
							OverlayTexture.f_118083_, 1, 1, 1, 1);
				}
			}
		});
	}

	protected void m_7546_(AncientBeetleEntity entity, PoseStack poseStack, float partialTickTime) {
		poseStack.m_85841_(entity.m_6134_(), entity.m_6134_(), entity.m_6134_());
	}

	@Override
	public ResourceLocation m_5478_(AncientBeetleEntity entity) {
		return entityTexture;
	}

	@Override
	protected void m_7523_(AncientBeetleEntity entity, PoseStack poseStack, float ageInTicks, float rotationYaw,
			float partialTicks) {
		// super runs first, so the dash rotation is added on top of the rotations it applies.
		super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
		// The timer is read from m_20088_, and at 0 or below no extra rotation is added.
		int dashTimer = entity.m_20088_().m_135370_(AncientBeetleEntity.DATA_dash_timer);
		if (dashTimer > 0) {
			// Example: with m_146909_ at 20, the pose is turned by -20 about Axis.f_252529_, which
			// is the entity's m_146909_ with the opposite sign.
			poseStack.m_252781_(Axis.f_252529_.m_252977_(-entity.m_146909_()));
		}
	}

	// Runs keyframe animations through a HierarchicalModel sharing this model's root
	@SuppressWarnings("unchecked")
	private static final class AnimatedModel extends Modelancient_beetle<AncientBeetleEntity> {
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<AncientBeetleEntity>() {
			@Override
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(AncientBeetleEntity entity, float limbSwing, float limbSwingAmount,
					float ageInTicks, float netHeadYaw, float headPitch) {
				// Applies m_233569_ to every descendant first, then barrel roll and fly. Walk runs
				// only when AncientBeetleWALKANIMConditionProcedure is true, and idle comes last,
				// so it acts on parts after walk.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				this.m_233385_(entity.animationStateBarrelRoll, ancient_beetleAnimation.barrelroll,
						ageInTicks, 1);
				this.m_233385_(entity.animationState0, ancient_beetleAnimation.fly, ageInTicks, 1f);
				if (AncientBeetleWALKANIMConditionProcedure.execute(entity)) {
					this.m_267799_(ancient_beetleAnimation.walk, limbSwing, limbSwingAmount, 1.5f,
							1.5f);
				}
				this.m_233385_(entity.animationState2, ancient_beetleAnimation.idle, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(AncientBeetleEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs first because its m_233569_ step would otherwise undo what super
			// sets.
			animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
