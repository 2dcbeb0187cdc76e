// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a tag key: registry and location.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public ResourceLocation location() {
        return f_203868_;
    }

    public ResourceKey<? extends Registry<T>> registry() {
        return f_203867_;
    }
}
