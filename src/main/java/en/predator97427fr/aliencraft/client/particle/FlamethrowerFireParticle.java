/*
 * A client flame particle whose position is rebuilt every tick from the distance it has travelled:
 * origin, plus direction times travelledDistance, plus a sideways offset inside a cone that widens
 * with that distance. The spawn speed vector carries the direction and, in its length beyond 1.0,
 * a head start along the path. Size, radius, speed and alpha are all piecewise functions of the
 * same distance. The particle ends at 8 blocks or 32 ticks, and one Provider serves all four
 * flamethrower types.
 */
package en.predator97427fr.aliencraft.client.particle;

import en.predator97427fr.aliencraft.init.FlamethrowerParticleTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Flame particle that travels from its spawn point along a widening cone.
 */
@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FlamethrowerFireParticle extends TextureSheetParticle {

	private static final double MAX_RANGE = 8.0D;
	private static final double HIDDEN_RANGE = 0.55D;

	/**
	 * A length of 1.0 means no head start, and each further 0.10 adds the whole fraction. For
	 * example, a length of 1.05 gives 0.5.
	 */
	private static final double PHASE_ENCODING_SCALE = 0.10D;

	private final Vec3 origin;
	private final Vec3 direction;
	private final Vec3 coneRight;
	private final Vec3 coneUp;
	private final double flowSpeed;
	private final double radialFactor;
	private final double radialAngle;
	private final float baseSize;

	/**
	 * This value only grows, is clamped at MAX_RANGE, and drives every shape and fade value.
	 */
	private double travelledDistance;
	private boolean smokeAttempted;

	@SubscribeEvent
	public static void registerProvider(RegisterParticleProvidersEvent event) {
		// A single Provider serves all four types. The lambdas ignore the sprite set because the
		// constructor picks its own sprite from ModelBakery.
		Provider provider = new Provider();
		event.registerSpriteSet(FlamethrowerParticleTypes.FLAMETHROWER_FIRE, sprites -> provider);
		event.registerSpriteSet(FlamethrowerParticleTypes.FLAMETHROWER_FIRE_SMALL, sprites -> provider);
		event.registerSpriteSet(FlamethrowerParticleTypes.FLAMETHROWER_FIRE_TINY, sprites -> provider);
		event.registerSpriteSet(FlamethrowerParticleTypes.FLAMETHROWER_FIRE_LARGE, sprites -> provider);
	}

	public static class Provider implements ParticleProvider<SimpleParticleType> {
		@Override
		public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
				double xSpeed, double ySpeed, double zSpeed) {
			return new FlamethrowerFireParticle(level, x, y, z, new Vec3(xSpeed, ySpeed, zSpeed));
		}
	}

	protected FlamethrowerFireParticle(ClientLevel level, double x, double y, double z, Vec3 requestedDirection) {
		super(level, x, y, z);

		// A speed above 1.0 encodes how far along its path the particle starts.
		double encodedLength = requestedDirection.m_82553_();
		// Lengths of 1.0 or less clamp to 0. With flowSpeed 0.6 and a length of 1.05, the particle
		// starts 0.3 along its path.
		double prewarmFraction = Math.max(0.0D, Math.min(0.999D, (encodedLength - 1.0D) / PHASE_ENCODING_SCALE));

		this.origin = new Vec3(x, y, z);
		// A near-zero vector cannot be normalised, so it falls back to +z.
		this.direction = requestedDirection.m_82556_() > 0.000001D
				? requestedDirection.m_82541_()
				: new Vec3(0.0D, 0.0D, 1.0D);

		// Crossing with an axis nearly parallel to direction would give almost zero, so a
		// direction with |y| of 0.95 or more uses the x axis instead. coneRight and coneUp then
		// form a unit pair perpendicular to direction.
		Vec3 referenceAxis = Math.abs(direction.f_82480_) < 0.95D ? new Vec3(0.0D, 1.0D, 0.0D) : new Vec3(1.0D, 0.0D, 0.0D);
		this.coneRight = direction.m_82537_(referenceAxis).m_82541_();
		this.coneUp = coneRight.m_82537_(direction).m_82541_();

		// Gives 0.54 to 0.64 blocks per tick before getSpeedMultiplier scales it.
		this.flowSpeed = 0.54D + this.f_107223_.m_188500_() * 0.10D;

		// About half the particles stay near the cone axis, the rest towards the rim.
		this.radialFactor = this.f_107223_.m_188501_() < 0.52F
				? Math.sqrt(this.f_107223_.m_188500_()) * 0.42D
				: 0.32D + Math.sqrt(this.f_107223_.m_188500_()) * 0.68D;
		// The square roots in radialFactor spread points evenly over a disc's area instead of
		// bunching them at its centre. The inner group reaches 0.42 of the radius, and the outer
		// group spans 0.32 to 1.0.
		this.radialAngle = this.f_107223_.m_188500_() * Math.PI * 2.0D;

		this.baseSize = 0.28F + this.f_107223_.m_188501_() * 0.08F;
		// The head start is flowSpeed times a fraction below 1, so it is always less than one full
		// step.
		this.travelledDistance = this.flowSpeed * prewarmFraction;
		this.f_107225_ = 32;
		this.f_107219_ = false;
		this.f_107226_ = 0.0F;
		this.f_172258_ = 1.0F;
		this.f_107230_ = 0.0F;
		// The particle is drawn tiny until the first tick sets its size from getSizeScale.
		this.f_107663_ = this.baseSize * 0.05F;
		this.m_107250_(0.01F, 0.01F);

		this.m_108337_((this.f_107223_.m_188499_()
				? ModelBakery.f_119219_
				: ModelBakery.f_119220_).m_119204_());
	}

	@Override
	public void m_5989_() {
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;

		// Because travelledDistance is clamped to MAX_RANGE below, the tick that reaches 8 sets
		// alpha to 0, and the next tick ends the particle.
		if (this.f_107224_++ >= this.f_107225_ || this.travelledDistance >= MAX_RANGE) {
			this.m_107274_();
			return;
		}

		double previousDistance = this.travelledDistance;
		// At distance 0 with flowSpeed 0.6, the step is 0.6 times 1.05, or 0.63. At distance 4,
		// the multiplier has fallen to 0.95.
		double distanceStep = this.flowSpeed * getSpeedMultiplier(this.travelledDistance);
		this.travelledDistance = Math.min(MAX_RANGE, this.travelledDistance + distanceStep);

		double coneRadius = getConeRadius(this.travelledDistance);
		// The sine moves the angle by at most 0.12 rad, varying with age, so each particle wobbles
		// around its slot in the cone.
		double animatedAngle = this.radialAngle + Math.sin(this.f_107224_ * 0.62D + this.radialAngle) * 0.12D;
		double radialDistance = coneRadius * this.radialFactor;
		Vec3 radialOffset = this.coneRight.m_82490_(Math.cos(animatedAngle) * radialDistance)
				.m_82549_(this.coneUp.m_82490_(Math.sin(animatedAngle) * radialDistance));

		// The parent's tick is never called here, so movement comes only from this formula, not
		// from any speed field.
		Vec3 position = this.origin.m_82549_(this.direction.m_82490_(this.travelledDistance)).m_82549_(radialOffset);
		this.m_107264_(position.f_82479_, position.f_82480_, position.f_82481_);

		float sizeScale = getSizeScale(this.travelledDistance);
		this.f_107663_ = this.baseSize * sizeScale;
		this.m_107250_(0.12F * sizeScale, 0.22F * sizeScale);

		// Invisible inside the hidden range, fades in after it and out near the maximum range.
		this.f_107230_ = getFlowAlpha(this.travelledDistance);

		// Large particles too close to the local player's eyes are removed.
		if (sizeScale > 0.50F) {
			// sizeScale passes 0.50 at about 1.82 blocks (0.26 + 0.44 * 0.545), so only particles
			// beyond that are checked. The 1.5-block radius is compared squared.
			Minecraft minecraft = Minecraft.m_91087_();
			if (minecraft.f_91074_ != null && minecraft.f_91074_.m_146892_().m_82531_(this.f_107212_, this.f_107213_, this.f_107214_) < 1.5D * 1.5D) {
				this.m_107274_();
				return;
			}
		}

		// One chance for a smoke puff when the flame passes 5.3 blocks.
		if (!this.smokeAttempted && previousDistance < 5.30D && this.travelledDistance >= 5.30D) {
			// The flag is set whether or not the draw bounded by 16 hits 0, so each particle gets
			// a single roll. That roll happens on the tick that crosses 5.3.
			this.smokeAttempted = true;
			if (this.f_107223_.m_188503_(16) == 0) {
				// The puff follows the flame's horizontal heading at 0.018 per unit of direction
				// and rises at 0.018 to 0.030.
				this.f_107208_.m_7106_(ParticleTypes.f_123777_,
						this.f_107212_, this.f_107213_, this.f_107214_,
						this.direction.f_82479_ * 0.018D,
						0.018D + this.f_107223_.m_188500_() * 0.012D,
						this.direction.f_82481_ * 0.018D);
			}
		}
	}

	/**
	 * The scale stays at 0.04 inside the hidden range, then rises through 0.26 at 1, 0.70 at 2.5,
	 * 1.25 at 4.5 and 1.85 at 6.5, reaching 2.45 at 8.
	 */
	private static float getSizeScale(double distance) {
		if (distance < HIDDEN_RANGE) {
			return 0.04F;
		}
		if (distance < 1.0D) {
			return lerp((float) ((distance - HIDDEN_RANGE) / (1.0D - HIDDEN_RANGE)), 0.04F, 0.26F);
		}
		if (distance < 2.5D) {
			return lerp((float) ((distance - 1.0D) / 1.5D), 0.26F, 0.70F);
		}
		if (distance < 4.5D) {
			return lerp((float) ((distance - 2.5D) / 2.0D), 0.70F, 1.25F);
		}
		if (distance < 6.5D) {
			return lerp((float) ((distance - 4.5D) / 2.0D), 1.25F, 1.85F);
		}
		return lerp((float) ((distance - 6.5D) / 1.5D), 1.85F, 2.45F);
	}

	/**
	 * Below 0.55 the progress is negative and lerpDouble clamps it, so the radius holds at 0.018.
	 * At 4.5, for example, it is 0.75.
	 */
	private static double getConeRadius(double distance) {
		if (distance < 1.0D) {
			return lerpDouble((distance - HIDDEN_RANGE) / (1.0D - HIDDEN_RANGE), 0.018D, 0.050D);
		}
		if (distance < 2.5D) {
			return lerpDouble((distance - 1.0D) / 1.5D, 0.050D, 0.220D);
		}
		if (distance < 4.5D) {
			return lerpDouble((distance - 2.5D) / 2.0D, 0.220D, 0.750D);
		}
		if (distance < 6.5D) {
			return lerpDouble((distance - 4.5D) / 2.0D, 0.750D, 1.550D);
		}
		return lerpDouble((distance - 6.5D) / 1.5D, 1.550D, 2.250D);
	}

	private static double getSpeedMultiplier(double distance) {
		// Constant speed at first, then slowing down towards the maximum range.
		if (distance < 3.0D) {
			return 1.05D;
		}
		if (distance < 5.0D) {
			return lerpDouble((distance - 3.0D) / 2.0D, 1.05D, 0.85D);
		}
		if (distance < 7.0D) {
			return lerpDouble((distance - 5.0D) / 2.0D, 0.85D, 0.58D);
		}
		// This segment spans one block, 7 to 8, so distance minus 7 is already the progress.
		return lerpDouble(distance - 7.0D, 0.58D, 0.42D);
	}

	private static float getFlowAlpha(double distance) {
		if (distance <= HIDDEN_RANGE) {
			return 0.0F;
		}
		// Alpha is full from 1.0 blocks. fadeOut falls from 1 at 7.65 to 0 at 8, giving about 0.57
		// at 7.8.
		float fadeIn = Math.min(1.0F, (float) ((distance - HIDDEN_RANGE) / 0.45D));
		float fadeOut = distance < 7.65D ? 1.0F : Math.max(0.0F, (float) ((MAX_RANGE - distance) / 0.35D));
		return fadeIn * fadeOut;
	}

	/**
	 * Clamping the progress keeps results within each segment's end values, even for distances
	 * outside that segment.
	 */
	private static float lerp(float progress, float start, float end) {
		progress = Math.max(0.0F, Math.min(1.0F, progress));
		return start + (end - start) * progress;
	}

	private static double lerpDouble(double progress, double start, double end) {
		progress = Math.max(0.0D, Math.min(1.0D, progress));
		return start + (end - start) * progress;
	}

	@Override
	public int m_6355_(float partialTick) {
		// Packs the maximum block and sky light, so the flame is drawn fully bright whatever the
		// light around it.
		return 0xF000F0;
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107429_;
	}
}
