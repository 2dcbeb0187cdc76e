// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a kind of statistic; one stat per value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final Map<T, Stat<T>> stats = new HashMap<>();

    public Stat<T> m_12902_(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v));
    }
}
