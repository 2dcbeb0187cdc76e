// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the sound sets the mod's blocks name, each with its break sound (the stone-like set breaks like stone).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType(breaking("wood"));
    public static final SoundType f_56740_ = new SoundType(breaking("grass"));
    public static final SoundType f_56742_ = new SoundType(breaking("stone"));
    public static final SoundType f_154678_ = new SoundType(breaking("stone"));
    private final SoundEvent breakSound;

    public SoundType(SoundEvent breakSound) {
        this.breakSound = breakSound;
    }

    private static SoundEvent breaking(String set) {
        return SoundEvent.m_262824_(new ResourceLocation("block." + set + ".break"));
    }

    public SoundEvent m_56775_() {
        return breakSound;
    }
}
