// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a sound being played on the client.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }
}
