// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an active effect: duration (-1 is infinite), amplifier and flags.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    public static final int f_267444_ = -1;
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19557_() {
        return duration;
    }

    public int m_19564_() {
        return amplifier;
    }

    public boolean m_19571_() {
        return ambient;
    }

    public boolean m_19572_() {
        return visible;
    }

    public boolean m_19575_() {
        return showIcon;
    }

    public boolean m_267577_() {
        return duration == f_267444_;
    }

    /** Takes the stronger or longer of the two, as the game does when an effect is added again. */
    public boolean m_19558_(MobEffectInstance other) {
        // No hidden effect is kept: a weaker but longer addition is simply dropped, whereas the
        // game stores it to take over when the stronger one runs out.
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && (other.m_267577_() || (!m_267577_() && other.duration > duration))) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.visible != visible || other.showIcon != showIcon) {
            ambient = other.ambient;
            visible = other.visible;
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /** One tick: counts down; false once it has run out. */
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        // Entity and callback go unused, so the effect never acts, unlike the game, which applies
        // it on its effect ticks.
        if (duration == 0)
            return false;
        if (!m_267577_())
            duration--;
        return duration != 0;
    }

    @Override
    public String toString() {
        return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
