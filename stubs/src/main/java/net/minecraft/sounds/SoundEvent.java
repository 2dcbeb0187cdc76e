// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a sound id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location);
    }

    public ResourceLocation m_11660_() {
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
