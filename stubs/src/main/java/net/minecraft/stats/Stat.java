// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a statistic: its type and value.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
