// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the sounds of a block (the stand-in's blocks all sound like stone).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType(SoundEvent.m_262824_(new ResourceLocation("block.stone.break")));
    private final SoundEvent breakSound;

    public SoundType(SoundEvent breakSound) {
        this.breakSound = breakSound;
    }

    public SoundEvent m_56775_() {
        return breakSound;
    }
}
