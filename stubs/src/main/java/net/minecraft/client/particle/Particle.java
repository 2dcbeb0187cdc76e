// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a client particle: position, size and box, motion, age, lifetime; ticks by its motion.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_, f_107210_, f_107211_, f_107212_, f_107213_, f_107214_, f_107215_, f_107216_, f_107217_;
    protected boolean f_107219_ = true;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_172258_ = 0.98F;
    protected float f_107230_ = 1.0F;
    protected boolean f_107220_;
    private float width, height;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        m_107250_(0.2F, 0.2F);
        m_107264_(x, y, z);
        f_107209_ = x;
        f_107210_ = y;
        f_107211_ = z;
        f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    /** Ages, falls by its gravity, moves by its motion (no collision) and slows by its friction. */
    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04D * f_107226_;
        // Moves by its full motion every tick, unlike the game's particle, which also clips that
        // move against blocks and, once on the ground, multiplies its x and z motion by 0.7 each
        // tick.
        m_107264_(f_107212_ + f_107215_, f_107213_ + f_107216_, f_107214_ + f_107217_);
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
    }

    public void m_107250_(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public net.minecraft.world.phys.AABB m_107277_() {
        return new net.minecraft.world.phys.AABB(f_107212_ - width / 2.0F, f_107213_, f_107214_ - width / 2.0F, f_107212_ + width / 2.0F, f_107213_ + height, f_107214_ + width / 2.0F);
    }

    public void m_107264_(double x, double y, double z) {
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
    }

    public void m_107274_() {
        f_107220_ = true;
    }

    public boolean m_107276_() {
        return !f_107220_;
    }

    /** The stand-in has no lighting: full brightness. */
    public int m_6355_(float partialTick) {
        return 0xF000F0;
    }

    public abstract ParticleRenderType m_7556_();

    public double x() {
        return f_107212_;
    }

    public double y() {
        return f_107213_;
    }

    public double z() {
        return f_107214_;
    }

    public float alpha() {
        return f_107230_;
    }
}
