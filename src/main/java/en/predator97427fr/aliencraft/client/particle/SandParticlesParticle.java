/*
 * Texture-sheet particle made by its provider at the spawn position, with the spawn speeds
 * ignored. The constructor fixes the size, triples f_107663_, randomizes f_107225_ and sets
 * f_107215_, f_107216_ and f_107217_ to 0, 0 and -0.5.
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

@OnlyIn(Dist.CLIENT)
public class SandParticlesParticle extends TextureSheetParticle {
	public static SandParticlesParticleProvider provider(SpriteSet spriteSet) {
		return new SandParticlesParticleProvider(spriteSet);
	}

	public static class SandParticlesParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public SandParticlesParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		/**
		 * xSpeed, ySpeed and zSpeed are dropped; every particle starts from the constructor's
		 * fixed values instead.
		 */
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new SandParticlesParticle(worldIn, x, y, z, this.spriteSet);
		}
	}

	private SandParticlesParticle(ClientLevel world, double x, double y, double z, SpriteSet spriteSet) {
		super(world, x, y, z);
		m_107250_(0.2f, 0.2f);
		this.f_107663_ *= 3.0F;
		// Computed as 20 + m_188503_(20) - 10, so a draw of 5 gives 15; Math.max keeps the result
		// at least 1.
		this.f_107225_ = Math.max(1, 20 + this.f_107223_.m_188503_(20) - 10);
		this.f_107226_ = 0.01F;
		this.f_107219_ = true;
		this.f_107215_ = 0;
		this.f_107216_ = 0;
		this.f_107217_ = -0.5;
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}
}
