/*
 * A client-only sand particle that spirals outward. The provider passes the spawn speed straight
 * in. Each tick widens the horizontal speed and damps the vertical speed, and the particle ends
 * early once it comes near any ElectroPlantEntity.
 */
package en.predator97427fr.aliencraft.client.particle;

import en.predator97427fr.aliencraft.entity.ElectroPlantEntity;

import java.util.List;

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
public class ElectroplantVortexSandParticle extends TextureSheetParticle {

    private ElectroplantVortexSandParticle(ClientLevel level,
            double x, double y, double z,
            double vx, double vy, double vz,
            SpriteSet sprites) {

        super(level, x, y, z);

        this.m_107250_(0.18F, 0.18F); // SMALL
        this.f_107663_ *= 1.35F;

        // Adding a random draw bounded by 20 to 45 lets particles spawned together end on
        // different ticks.
        this.f_107225_ = 45 + f_107223_.m_188503_(20);
        this.f_107226_ = 0.0F;

        this.f_107219_ = false;
        this.f_172258_ = 1.0F;

        // The spawn speed is stored unchanged. The tick multiplies these same fields, so the
        // starting values set the scale of the spiral.
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;

        this.m_108335_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // The entity search runs only while f_107220_ is false. Any ElectroPlantEntity overlapping
        // the particle's box, widened by 0.5, ends the particle.
        if(!f_107220_){
            List<ElectroPlantEntity> plants = f_107208_.m_45976_(
                ElectroPlantEntity.class,
                m_107277_().m_82400_(0.5));
            if(!plants.isEmpty()){
                m_107274_();
            }
        }

        // Accélère à l'horizontale, ralentit à la verticale (tourbillon)
        this.f_107215_ *= 1.045;
        // The factors compound per tick. After 20 ticks, horizontal speed is about 2.41 times its
        // start (1.045^20) and vertical speed about 0.44 times (0.96^20).
        this.f_107216_ *= 0.96;
        this.f_107217_ *= 1.045;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    public static ElectroplantVortexSandParticleProvider provider(SpriteSet sprites) {
        return new ElectroplantVortexSandParticleProvider(sprites);
    }

    /**
     * One provider holds the sprite set and hands it to every particle it creates.
     */
    public static class ElectroplantVortexSandParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public ElectroplantVortexSandParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type,
                ClientLevel level,
                double x, double y, double z,
                double xSpeed, double ySpeed, double zSpeed) {

            return new ElectroplantVortexSandParticle(
                    level, x, y, z,
                    xSpeed, ySpeed, zSpeed,
                    spriteSet);
        }
    }
}
