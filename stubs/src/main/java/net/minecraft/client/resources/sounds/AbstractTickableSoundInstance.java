// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a client sound updated every tick: its sound, place, volume, pitch, looping, and whether it stopped.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * The random source is dropped and the position and pitch fields have no getters, unlike
 * Minecraft, which keeps the random to pick a sound variant.
 */
public abstract class AbstractTickableSoundInstance implements SoundInstance {
    protected final SoundEvent sound;
    protected final SoundSource source;
    protected float f_119573_ = 1.0F;
    protected float f_119574_ = 1.0F;
    protected double f_119575_;
    protected double f_119576_;
    protected double f_119577_;
    protected boolean f_119578_;
    protected int f_119579_;
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
    protected boolean f_119582_;
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
        this.source = source;
    }

    public boolean m_7801_() {
        return stopped;
    }

    protected final void m_119609_() {
        stopped = true;
    }

    public abstract void m_7788_();

    public SoundEvent sound() {
        return sound;
    }

    public SoundSource source() {
        return source;
    }

    public float volume() {
        return f_119573_;
    }

    public boolean looping() {
        return f_119578_;
    }

    public boolean relative() {
        return f_119582_;
    }

    public SoundInstance.Attenuation attenuation() {
        return f_119580_;
    }
}
