/*
 * Draws the mite trap with the vanilla slime model from the built-in model layers, a shadow radius
 * of 0.5 and one fixed cube texture for every entity.
 */
package en.predator97427fr.aliencraft.client.renderer;

import en.predator97427fr.aliencraft.entity.MiteTrapEntity;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MiteTrapRenderer extends MobRenderer<MiteTrapEntity, SlimeModel<MiteTrapEntity>> {
	private static final ResourceLocation ENTITY_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/entities/cube.png");

	public MiteTrapRenderer(EntityRendererProvider.Context context) {
		super(context, new SlimeModel<>(context.m_174023_(ModelLayers.f_171241_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(MiteTrapEntity entity) {
		// No variants: each entity gets the same texture.
		return ENTITY_TEXTURE;
	}
}
