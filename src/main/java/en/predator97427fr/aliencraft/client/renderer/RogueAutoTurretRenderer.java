/*
 * Draws the rogue auto turret: the base turret texture, plus a layer that draws the whole model
 * again with a glow texture every frame. The model is shrunk to 0.69 and then multiplied by the
 * entity's own scale. It has no shadow and no vanilla death roll. AnimatedModel resets all parts
 * each frame and plays the fire and idle animation states, and then the model's own setup runs.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import en.predator97427fr.aliencraft.client.model.ModelAuto_turret;
import en.predator97427fr.aliencraft.client.model.animations.turretAnimation;
import en.predator97427fr.aliencraft.entity.RogueAutoTurretEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class RogueAutoTurretRenderer extends MobRenderer<RogueAutoTurretEntity, ModelAuto_turret<RogueAutoTurretEntity>> {
	private final ResourceLocation entityTexture = new ResourceLocation("aliencraft_kepler:textures/entities/turret.png");

	public RogueAutoTurretRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 0 means no shadow is drawn under the turret.
		super(context, new AnimatedModel(context.m_174023_(ModelAuto_turret.LAYER_LOCATION)), 0.0f);

		this.m_115326_(new RenderLayer<RogueAutoTurretEntity, ModelAuto_turret<RogueAutoTurretEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/turret_glow.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, RogueAutoTurretEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// The glow pass runs every frame with no condition, using its own render type with
				// the same model, light and hurt overlay.
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
				this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1, 1, 1, 1);
			}
		});
	}

	@Override
	protected void m_7546_(RogueAutoTurretEntity entity, PoseStack poseStack, float partialTickTime) {
		poseStack.m_85841_(0.69f, 0.69f, 0.69f);
		// The two scale calls multiply: an entity scale of 2 gives 0.69 × 2 = 1.38 overall, and a
		// scale of 1 leaves 0.69.
		poseStack.m_85841_(entity.m_6134_(), entity.m_6134_(), entity.m_6134_()); //if you have bigger than base sized
	}

	@Override
	public ResourceLocation m_5478_(RogueAutoTurretEntity entity) {
		return entityTexture;
	}

	@Override
	protected float m_6441_(RogueAutoTurretEntity entity) {
		// Returning 0 cancels the vanilla sideways death roll, so the turret stays upright while
		// dying.
		return 0f;
	}

	private static final class AnimatedModel extends ModelAuto_turret<RogueAutoTurretEntity> {
		private final ModelPart root;
		private final HierarchicalModel<RogueAutoTurretEntity> animator = new HierarchicalModel<>() {
			@Override
			public ModelPart m_142109_() {
				return AnimatedModel.this.root;
			}

			@Override
			public void m_6973_(RogueAutoTurretEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// All parts return to their rest pose before fire and idle are applied, so
				// keyframe offsets do not carry over between frames.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				this.m_233385_(entity.animationState0, turretAnimation.fire, ageInTicks, 1f);
				this.m_233385_(entity.animationState1, turretAnimation.idle, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(RogueAutoTurretEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// The keyframe pose comes first, and the parent model's setup runs after it.
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
