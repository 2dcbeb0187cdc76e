// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a typed key: registry name plus location; one instance per key, as the game interns them.
package net.minecraft.resources;

import java.util.Objects;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private static final java.util.Map<java.util.List<ResourceLocation>, ResourceKey<?>> VALUES = new java.util.concurrent.ConcurrentHashMap<>();
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return intern(registry.location, location);
    }

    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
        return intern(new ResourceLocation("minecraft", "root"), location);
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation registryName, ResourceLocation location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(java.util.List.of(registryName, location), k -> new ResourceKey<>(registryName, location));
    }

    public ResourceLocation m_135782_() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registryName.equals(registryName) && k.location.equals(location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registryName, location);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
