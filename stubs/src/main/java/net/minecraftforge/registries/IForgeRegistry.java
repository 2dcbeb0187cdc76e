// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a registry read by location or value.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();
}
