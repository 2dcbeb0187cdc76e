/*
 * Gives the kepler_22b dimension its client look and is registered on the mod bus under that id.
 * Fog follows the overworld formula, thick fog is never shown, and renderSky hands the sky to
 * Kepler22bRenderer.
 */
package en.predator97427fr.aliencraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * The Kepler 22b look, named by the dimension type's effects: an overworld-like sky and fog whose
 * sky is drawn by Kepler22bRenderer instead of the vanilla one.
 */
@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class Kepler22bDimensionEffects extends DimensionSpecialEffects {
	public Kepler22bDimensionEffects() {
		// Uses the same arguments as the vanilla overworld effects, including cloud height 192.
		super(192.0F, true, DimensionSpecialEffects.SkyType.NORMAL, false, false);
	}

	@SubscribeEvent
	public static void registerDimensionEffects(RegisterDimensionSpecialEffectsEvent event) {
		event.register(new ResourceLocation("aliencraft_kepler", "kepler_22b"), new Kepler22bDimensionEffects());
	}

	@Override
	public Vec3 m_5927_(Vec3 fogColor, float brightness) {
		// At brightness 1 the fog keeps its color. At 0 it is scaled by 0.06, 0.06 and 0.09, which
		// keeps a faint blue at night.
		return fogColor.m_82542_(brightness * 0.94F + 0.06F, brightness * 0.94F + 0.06F, brightness * 0.91F + 0.09F);
	}

	@Override
	public boolean m_5781_(int x, int y) {
		// Returning false for every position means thick fog never shows.
		return false;
	}

	@Override
	public boolean renderSky(ClientLevel level, int ticks, float partialTick, PoseStack poseStack, Camera camera, Matrix4f projectionMatrix, boolean isFoggy, Runnable setupFog) {
		Kepler22bRenderer.render(level, ticks, partialTick, poseStack);
		// Returning true tells Forge the sky is drawn, so the vanilla sky is skipped.
		return true;
	}
}
