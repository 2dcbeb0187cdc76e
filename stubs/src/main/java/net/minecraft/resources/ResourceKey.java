// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a typed key: registry name plus location.
package net.minecraft.resources;

import java.util.Objects;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location, location);
    }

    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), location);
    }

    public ResourceLocation m_135782_() {
        return location;
    }

    public ResourceLocation location() {
        return location;
    }

    public ResourceLocation registry() {
        return registryName;
    }

    public boolean m_135783_(ResourceKey<? extends Registry<?>> registry) {
        return registryName.equals(registry.location);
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
