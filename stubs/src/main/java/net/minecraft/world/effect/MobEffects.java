// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla effects the mod gives or checks (plain effects: their own actions are not rebuilt).
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class MobEffects {
    /**
     * These effects carry no attribute modifiers, so speed and slowness change no movement speed
     * here, unlike the game's.
     */
    public static final MobEffect f_19596_ = register("speed", MobEffectCategory.BENEFICIAL, 3402751);
    public static final MobEffect f_19597_ = register("slowness", MobEffectCategory.HARMFUL, 9154528);
    public static final MobEffect f_19603_ = register("jump_boost", MobEffectCategory.BENEFICIAL, 16646020);
    public static final MobEffect f_19604_ = register("nausea", MobEffectCategory.HARMFUL, 5578058);
    public static final MobEffect f_19605_ = register("regeneration", MobEffectCategory.BENEFICIAL, 13458603);
    public static final MobEffect f_19607_ = register("fire_resistance", MobEffectCategory.BENEFICIAL, 14981690);
    public static final MobEffect f_19614_ = register("poison", MobEffectCategory.HARMFUL, 8889187);
    public static final MobEffect f_19615_ = register("wither", MobEffectCategory.HARMFUL, 7561558);
    public static final MobEffect f_19620_ = register("levitation", MobEffectCategory.HARMFUL, 13565951);

    private MobEffects() {
    }

    private static MobEffect register(String name, MobEffectCategory category, int color) {
        MobEffect effect = new MobEffect(category, color);
        ((ForgeRegistry<MobEffect>) ForgeRegistries.MOB_EFFECTS).register(new ResourceLocation(name), effect);
        return effect;
    }
}
