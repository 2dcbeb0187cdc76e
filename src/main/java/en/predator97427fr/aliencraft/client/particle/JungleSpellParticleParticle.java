/*
 * Builds jungle spell particles through a nested provider. The provider keeps the SpriteSet it is
 * given and passes it to every particle it creates, and each particle picks one sprite from it.
 * The constructor sets the collision box, a random lifetime, zero gravity and no block collision,
 * and copies the spawn speed unchanged.
 */
package en.predator97427fr.aliencraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A jungle spell sparkle: it keeps the speed of the spawn call, without gravity, for 20 to 29 ticks.
 */
@OnlyIn(Dist.CLIENT)
public class JungleSpellParticleParticle extends TextureSheetParticle {
	public static JungleSpellParticleParticleProvider provider(SpriteSet spriteSet) {
		return new JungleSpellParticleParticleProvider(spriteSet);
	}

	public static class JungleSpellParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public JungleSpellParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new JungleSpellParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private JungleSpellParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		// Sets the collision box at 0.2, twice that of the other particles here; the drawn size is
		// set separately.
		m_107250_(0.2f, 0.2f);
		// nextInt(10) adds 0 to 9 ticks to the base of 20.
		this.f_107225_ = 20 + this.f_107223_.m_188503_(10);
		// With zero gravity, the base tick adds no downward pull.
		this.f_107226_ = 0.0F;
		// Block collision is off, so the sparkle passes through blocks.
		this.f_107219_ = false;
		this.f_107215_ = vx;
		this.f_107216_ = vy;
		this.f_107217_ = vz;
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		// The translucent sheet blends the sprite's alpha.
		return ParticleRenderType.f_107431_;
	}
}
