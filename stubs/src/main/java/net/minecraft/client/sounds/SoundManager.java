// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client's sound manager: sounds it was asked to play are kept.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        played.add(sound);
    }

    public List<SoundInstance> played() {
        return played;
    }
}
