// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client's sound manager: sounds it was asked to play are kept; tickable ones are ticked until they stop or all sounds are stopped.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();
    private final List<AbstractTickableSoundInstance> ticking = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        played.add(sound);
        if (sound instanceof AbstractTickableSoundInstance tickable)
            ticking.add(tickable);
    }

    /** Ticks each playing tickable sound; one that has stopped is dropped. */
    public void tick() {
        for (AbstractTickableSoundInstance sound : new ArrayList<>(ticking)) {
            if (!sound.m_7801_())
                sound.m_7788_();
            if (sound.m_7801_())
                ticking.remove(sound);
        }
    }

    /** Whether the sound is still being played (ticked). */
    public boolean m_120403_(SoundInstance sound) {
        return ticking.contains(sound);
    }

    /** Stops every sound, as the host does on leaving a world or reloading its sounds; the instances are not told. */
    public void stopAll() {
        ticking.clear();
    }

    public List<SoundInstance> played() {
        return played;
    }
}
