// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a registry read by location, key or value.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_();

    ResourceLocation m_7981_(T value);

    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + m_123023_() + ": " + key));
    }
}
