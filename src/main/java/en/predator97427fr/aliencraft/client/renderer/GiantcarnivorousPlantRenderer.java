/*
 * Draws the giant carnivorous plant at 1.2 scale from one base texture, with two layers that
 * redraw the whole model in another texture for colour variants 1 and 2. The synced
 * DATA_color_variant value picks the layer: each layer checks one value, so at most one of them
 * draws. Any other value leaves only the base texture. AnimatedModel resets all cached parts each
 * frame and plays six animation states: death, biting down, attack, two transitions and idle.
 * After that the model's own setup runs.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import en.predator97427fr.aliencraft.client.model.ModelCarnivorous_Plant;
import en.predator97427fr.aliencraft.client.model.animations.Carnivorous_PlantAnimation;
import en.predator97427fr.aliencraft.entity.GiantcarnivorousPlantEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class GiantcarnivorousPlantRenderer extends MobRenderer<GiantcarnivorousPlantEntity, ModelCarnivorous_Plant<GiantcarnivorousPlantEntity>> {
	/**
	 * This base texture is drawn for every entity, whatever its colour variant.
	 */
	private static final ResourceLocation ENTITY_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/carnivorous_plant_3.png");
	private static final ResourceLocation VARIANT_1_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/carnivorous_plant_2.png");
	private static final ResourceLocation VARIANT_2_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/carnivorous_plant_1.png");

	public GiantcarnivorousPlantRenderer(EntityRendererProvider.Context context) {
		// The shadow radius is 0.5.
		super(context, new AnimatedModel(context.m_174023_(ModelCarnivorous_Plant.LAYER_LOCATION)), 0.5f);

		this.m_115326_(new RenderLayer<GiantcarnivorousPlantEntity, ModelCarnivorous_Plant<GiantcarnivorousPlantEntity>>(this) {
			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, GiantcarnivorousPlantEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// Variant 1 repaints the full model over the base pass with the same light and
				// hurt overlay, so the result looks like a texture swap.
				if (entity.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_color_variant) == 1) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(VARIANT_1_TEXTURE));
					// The overlay from the entity with a whiteness of 0 keeps the red hurt flash
					// on the repainted model as well.
					this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1, 1, 1, 1);
				}
			}
		});

		this.m_115326_(new RenderLayer<GiantcarnivorousPlantEntity, ModelCarnivorous_Plant<GiantcarnivorousPlantEntity>>(this) {
			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, GiantcarnivorousPlantEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// Variant 2 works like the layer above but uses the other texture; values other
				// than 1 and 2 draw neither layer.
				if (entity.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_color_variant) == 2) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(VARIANT_2_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, light, LivingEntityRenderer.m_115338_(entity, 0.0F), 1, 1, 1, 1);
				}
			}
		});
	}

	@Override
	protected void m_7546_(GiantcarnivorousPlantEntity entity, PoseStack poseStack, float partialTickTime) {
		// Enlarges the model to 120% on every axis.
		poseStack.m_85841_(1.2f, 1.2f, 1.2f);
	}

	@Override
	public ResourceLocation m_5478_(GiantcarnivorousPlantEntity entity) {
		return ENTITY_TEXTURE;
	}

	private static final class AnimatedModel extends ModelCarnivorous_Plant<GiantcarnivorousPlantEntity> {
		private final ModelPart root;
		/**
		 * Every part of the model is flattened into an array once, so the per-frame reset can walk
		 * it directly.
		 */
		private final ModelPart[] resetParts;
		private final HierarchicalModel animator = new HierarchicalModel<GiantcarnivorousPlantEntity>() {
			@Override
			public ModelPart m_142109_() {
				return AnimatedModel.this.root;
			}

			@Override
			public void m_6973_(GiantcarnivorousPlantEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Parts return to their rest pose before the six states are applied, so offsets
				// from the last frame do not carry over.
				for(ModelPart part : resetParts) {
					part.m_233569_();
				}
				this.m_233385_(entity.animationState0, Carnivorous_PlantAnimation.death, ageInTicks, 1f);
				this.m_233385_(entity.animationState1, Carnivorous_PlantAnimation.biting_down, ageInTicks, 1f);
				this.m_233385_(entity.animationState2, Carnivorous_PlantAnimation.attack, ageInTicks, 1f);
				this.m_233385_(entity.animationState3, Carnivorous_PlantAnimation.transition1, ageInTicks, 1f);
				this.m_233385_(entity.animationState4, Carnivorous_PlantAnimation.transition2, ageInTicks, 1f);
				this.m_233385_(entity.animationState5, Carnivorous_PlantAnimation.idle, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
			this.resetParts = root.m_171331_().toArray(ModelPart[]::new);
		}

		@Override
		public void m_6973_(GiantcarnivorousPlantEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// The keyframe pose is set first, and the parent model's setup runs after it.
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
