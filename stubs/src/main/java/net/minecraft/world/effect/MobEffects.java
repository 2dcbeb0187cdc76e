// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla mob effects the mod names.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19605_ = new MobEffect(MobEffectCategory.BENEFICIAL, 13458603);
    public static final MobEffect f_19620_ = new MobEffect(MobEffectCategory.HARMFUL, 13565951);

    private MobEffects() {
    }
}
