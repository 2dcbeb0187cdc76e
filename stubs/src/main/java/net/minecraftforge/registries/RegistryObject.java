// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a handle on a registry entry, filled when the entry is registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registryKey;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registryKey) {
        this.id = id;
        this.registryKey = registryKey;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = RegistryManager.get((ResourceKey<Registry<Object>>) registryKey).getValue(id);
        if (value == null)
            throw new NullPointerException("Registry Object not present: " + id);
        return (T) value;
    }

    public ResourceLocation getId() {
        return id;
    }
}
