// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the effect categories.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
