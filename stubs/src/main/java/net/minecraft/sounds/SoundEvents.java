// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla sound events the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * These events enter no registry, unlike the game, which registers each one as it builds it.
 */
public final class SoundEvents {
    public static final SoundEvent f_11678_ = SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_leather"));
    public static final SoundEvent f_11912_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.eat"));
    public static final SoundEvent f_271165_ = SoundEvent.m_262824_(new ResourceLocation("intentionally_empty"));
    public static final SoundEvent f_12635_ = SoundEvent.m_262824_(new ResourceLocation("block.wood.place"));
    public static final SoundEvent f_12275_ = SoundEvent.m_262824_(new ResourceLocation("entity.player.levelup"));
    public static final SoundEvent f_144049_ = SoundEvent.m_262824_(new ResourceLocation("block.amethyst_block.chime"));
    public static final SoundEvent f_12090_ = SoundEvent.m_262824_(new ResourceLocation("entity.lightning_bolt.thunder"));
    public static final SoundEvent f_12395_ = SoundEvent.m_262824_(new ResourceLocation("particle.soul_escape"));

    private SoundEvents() {
    }
}
