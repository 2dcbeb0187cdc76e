/*
 * Builds blood particles through a nested provider. The provider keeps the SpriteSet it is given
 * and hands it to every particle it creates, and each particle picks one sprite from it. The
 * constructor sets a small collision box, a random lifetime, full gravity and block collision, and
 * takes the spawn speed as it is given.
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
 * A drop of blood: it leaves with the speed of the spawn call and falls for 20 to 39 ticks.
 */
@OnlyIn(Dist.CLIENT)
public class BloodParticleParticle extends TextureSheetParticle {
	public static BloodParticleParticleProvider provider(SpriteSet spriteSet) {
		return new BloodParticleParticleProvider(spriteSet);
	}

	public static class BloodParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public BloodParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new BloodParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private BloodParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		// Sets the collision box, not the drawn size of the sprite.
		m_107250_(0.1f, 0.1f);
		// The draw comes from the particle's own random source: nextInt(20) adds 0 to 19 ticks to
		// the base of 20.
		this.f_107225_ = 20 + this.f_107223_.m_188503_(20);
		// With gravity 1.0, the base particle tick lowers the vertical speed by 0.04 every tick.
		this.f_107226_ = 1.0F;
		// Collision is on, so the drop stops on blocks instead of passing through them.
		this.f_107219_ = true;
		this.f_107215_ = vx;
		this.f_107216_ = vy;
		this.f_107217_ = vz;
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		// Blood is drawn on the opaque particle sheet, while the spell and spore particles use the
		// translucent one.
		return ParticleRenderType.f_107430_;
	}
}
