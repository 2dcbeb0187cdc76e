/*
 * Draws a custom sky of stars, a sun, a moon and a textured planet, fading all of it as the storm
 * intensity from KeplerStormClientState rises. render switches off culling and depth, enables
 * blending, draws every body rotated by the level's sky angle, and then restores that state. The
 * star field is built once from a fixed seed into a static VertexBuffer and reused on every later
 * frame.
 */
package en.predator97427fr.aliencraft.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import en.predator97427fr.aliencraft.keplerstorm.client.KeplerStormClientState;

import java.util.Random;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class Kepler22bRenderer {

	private static final ResourceLocation SUN = new ResourceLocation("aliencraft_kepler",
			"textures/environment/kepler_sun.png");

	private static final ResourceLocation MOON = new ResourceLocation("aliencraft_kepler",
			"textures/environment/kepler_moon.png");

	private static final ResourceLocation PLANET = new ResourceLocation("aliencraft_kepler",
			"textures/environment/kepler_planet.png");

	/**
	 * Built lazily by ensureStarsBuffer on the first night frame and then kept; it is never
	 * rebuilt.
	 */
	private static VertexBuffer starsBuffer;
	public static void render(ClientLevel level, int ticks, float partialTick, PoseStack stack) {

		float skyAngle = level.m_46942_(partialTick) * 360.0F;
		float stormIntensity = KeplerStormClientState.getIntensity(partialTick);
		// Storm intensity 0.75 gives alpha 0.25, and above 0.98 the bodies are skipped entirely.
		float skyVisibility = 1.0F - stormIntensity;

		// Depth testing and depth writes stay off so the sky never hides world geometry; the end
		// of render turns them back on.
		RenderSystem.disableCull();
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// This colour applies to every following draw, fading stars and bodies together.
		RenderSystem.setShaderColor(1, 1, 1, skyVisibility);

		if (skyVisibility > 0.02F) {
			float starTimeOfDay = level.m_46942_(partialTick);

			// Stars only show during the night half of the cycle
			if (starTimeOfDay > 0.25F && starTimeOfDay < 0.75F) {
				renderStars(stack);
			}

			// The moon's 180-degree offset keeps it on the opposite side of the sky from the sun.
			renderBody(stack, SUN, skyAngle, 0.0F, 210.0F, 100.0F);
			renderBody(stack, MOON, skyAngle, 180.0F, 150.0F, 100.0F);
			renderPlanet(stack, skyAngle, 56.0F, 100.0F);
		}

		// Restores full colour so later rendering is not left faded.
		RenderSystem.setShaderColor(1, 1, 1, 1);

		RenderSystem.depthMask(true);
		RenderSystem.enableDepthTest();
		RenderSystem.enableCull();
		RenderSystem.disableBlend();
	}

	private static void renderPlanet(PoseStack stack, float skyAngle, float size, float distance) {

		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.setShaderTexture(0, PLANET);

		stack.m_85836_();

		// Fixed tilts plus a 145-degree offset put the planet on a different path across the sky
		// from the sun and moon.
		stack.m_252781_(Axis.f_252403_.m_252977_(18.0F));
		stack.m_252781_(Axis.f_252436_.m_252977_(35.0F));
		stack.m_252781_(Axis.f_252529_.m_252977_(skyAngle + 145.0F));

		Matrix4f matrix = stack.m_85850_().m_252922_();

		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder buffer = tesselator.m_85915_();

		buffer.m_166779_(VertexFormat.Mode.QUADS,
				DefaultVertexFormat.f_85817_);

		// The quad lies at height distance in the rotated frame, with texture V flipped relative
		// to renderBody's quads.
		buffer.m_252986_(matrix, -size, distance, -size).m_7421_(0, 1).m_5752_();
		buffer.m_252986_(matrix, size, distance, -size).m_7421_(1, 1).m_5752_();
		buffer.m_252986_(matrix, size, distance, size).m_7421_(1, 0).m_5752_();
		buffer.m_252986_(matrix, -size, distance, size).m_7421_(0, 0).m_5752_();

		tesselator.m_85914_();

		stack.m_85849_();
	}

	private static void renderBody(PoseStack stack,
			ResourceLocation texture,
			float rotation,
			float offset,
			float size,
			float distance) {

		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.setShaderTexture(0, texture);

		stack.m_85836_();

		stack.m_252781_(Axis.f_252436_.m_252977_(-90));
		stack.m_252781_(Axis.f_252529_.m_252977_(rotation + offset));

		Matrix4f matrix = stack.m_85850_().m_252922_();

		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder buffer = tesselator.m_85915_();

		buffer.m_166779_(VertexFormat.Mode.QUADS,
				DefaultVertexFormat.f_85817_);

		// The square is 2 × size wide, so the sun is 420 units across at distance 100.
		buffer.m_252986_(matrix, -size, distance, -size).m_7421_(0, 0).m_5752_();
		buffer.m_252986_(matrix, size, distance, -size).m_7421_(1, 0).m_5752_();
		buffer.m_252986_(matrix, size, distance, size).m_7421_(1, 1).m_5752_();
		buffer.m_252986_(matrix, -size, distance, size).m_7421_(0, 1).m_5752_();

		tesselator.m_85914_();

		stack.m_85849_();
	}

	private static void renderStars(PoseStack stack) {

		RenderSystem.setShader(GameRenderer::m_172811_);
		ensureStarsBuffer();

		// The buffer is bound, drawn with the current pose, projection and shader, then unbound.
		starsBuffer.m_85921_();
		starsBuffer.m_253207_(
				stack.m_85850_().m_252922_(),
				RenderSystem.getProjectionMatrix(),
				RenderSystem.getShader());

		VertexBuffer.m_85931_();
	}

	private static void ensureStarsBuffer() {
		if (starsBuffer != null) {
			return;
		}

		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder buffer = tesselator.m_85915_();
		// A fixed seed gives the same star layout every time the buffer is built.
		Random random = new Random(10842L);
		int starCount = 1500;

		buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

		for (int i = 0; i < starCount; i++) {
			// Normalising three Gaussian samples gives a direction spread evenly over the sphere.
			double dx = random.nextGaussian();
			double dy = random.nextGaussian();
			double dz = random.nextGaussian();

			double length = Math.sqrt(dx * dx + dy * dy + dz * dz);

			dx /= length;
			dy /= length;
			dz /= length;

			float starDistance = 100.0F;
			// Half-width runs from 0.06 to 0.28 units.
			float size = random.nextFloat() * 0.22F + 0.06F;
			float x = (float) dx * starDistance;
			float y = (float) dy * starDistance;
			float z = (float) dz * starDistance;

			// Red stays highest, from 240 to 255, giving warm white stars.
			int red = 240 + random.nextInt(16);
			int green = 190 + random.nextInt(40);
			int blue = 200 + random.nextInt(40);

			// Two half-width vectors across the star's direction, so each quad faces the centre.
			double across = Math.sqrt(dx * dx + dz * dz);
			float ux = (float) (-dz / across) * size, uz = (float) (dx / across) * size;
			// v is the cross product of the star's direction and u, so u and v are perpendicular
			// to the direction and equal in length.
			float vx = (float) dy * uz, vy = (float) (dz * ux - dx * uz), vz = (float) -dy * ux;
			buffer.m_5483_(x - ux - vx, y - vy, z - uz - vz).m_6122_(red, green, blue, 255).m_5752_();
			buffer.m_5483_(x + ux - vx, y - vy, z + uz - vz).m_6122_(red, green, blue, 255).m_5752_();
			buffer.m_5483_(x + ux + vx, y + vy, z + uz + vz).m_6122_(red, green, blue, 255).m_5752_();
			buffer.m_5483_(x - ux + vx, y + vy, z - uz + vz).m_6122_(red, green, blue, 255).m_5752_();
		}

		// The quads are uploaded once as static data and reused on every frame.
		starsBuffer = new VertexBuffer(VertexBuffer.Usage.STATIC);
		starsBuffer.m_85921_();
		starsBuffer.m_231221_(buffer.m_231175_());
		VertexBuffer.m_85931_();
	}
}
