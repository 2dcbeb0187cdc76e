/*
 * Renderer for the flames entity with no model of its own: rendering only defers to the base
 * entity renderer, and the texture method always returns one fixed flame texture.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import en.predator97427fr.aliencraft.entity.FlamesEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class FlamesRenderer extends EntityRenderer<FlamesEntity> {
	private static final ResourceLocation texture = new ResourceLocation("aliencraft_kepler:textures/entities/flames_texture.png");

	public FlamesRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public void m_7392_(FlamesEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		// Only the base renderer's drawing happens here; nothing else is added for this entity.
		super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);

	}

	@Override
	public ResourceLocation m_5478_(FlamesEntity entity) {
		// The same texture is returned for every entity.
		return texture;
	}
}
