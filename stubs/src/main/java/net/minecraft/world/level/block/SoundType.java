// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the sound sets the mod's blocks name.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_154678_ = new SoundType("stone-like");
}
