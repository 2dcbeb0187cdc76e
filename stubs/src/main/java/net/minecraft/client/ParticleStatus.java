// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the particle setting.
package net.minecraft.client;

public enum ParticleStatus { ALL, DECREASED, MINIMAL }
