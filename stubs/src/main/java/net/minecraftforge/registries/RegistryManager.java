// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: every registry of the game, in the order RegisterEvent visits them.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class RegistryManager {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    private RegistryManager() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k));
    }

    public static synchronized List<ForgeRegistry<?>> all() {
        return new ArrayList<>(REGISTRIES.values());
    }
}
