// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
