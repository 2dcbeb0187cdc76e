/*
 * Builds the small jungle spell particle through a nested provider that keeps its SpriteSet and
 * passes it to each new particle, which picks one sprite from it. The constructor sets the
 * collision box, shrinks the drawn quad, picks a random lifetime, turns off gravity and block
 * collision, and copies the spawn speed.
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
 * The smaller jungle spell sparkle: half the size, 10 to 19 ticks.
 */
@OnlyIn(Dist.CLIENT)
public class JungleSpellParticlesmallParticle extends TextureSheetParticle {
	public static JungleSpellParticlesmallParticleProvider provider(SpriteSet spriteSet) {
		return new JungleSpellParticlesmallParticleProvider(spriteSet);
	}

	public static class JungleSpellParticlesmallParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public JungleSpellParticlesmallParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new JungleSpellParticlesmallParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private JungleSpellParticlesmallParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		m_107250_(0.1f, 0.1f);
		// Halves the drawn quad size that the base particle already set, which is separate from
		// the collision box set on the line above.
		this.f_107663_ *= 0.5F;
		// nextInt(10) adds 0 to 9 ticks to the base of 10.
		this.f_107225_ = 10 + this.f_107223_.m_188503_(10);
		// Zero gravity, so the vertical speed gets no downward pull.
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
