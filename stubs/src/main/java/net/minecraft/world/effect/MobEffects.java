// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla effects the mod gives or checks.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81) {
    };
    public static final MobEffect f_19605_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB) {
    };
    public static final MobEffect f_19607_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xE49A3A) {
    };

    private MobEffects() {
    }
}
