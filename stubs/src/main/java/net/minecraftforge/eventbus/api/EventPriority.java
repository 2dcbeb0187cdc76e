// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: listener priorities, highest first.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
