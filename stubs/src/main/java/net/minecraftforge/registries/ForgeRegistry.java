// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a registry kept as an ordered map from id to object.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<TagKey<V>, Set<V>> tags = new HashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id))
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceKey<? extends Registry<V>> m_123023_() {
        return key;
    }

    @Override
    public V getValue(ResourceLocation id) {
        // In this stub an unknown id gives null for every registry, while Forge's defaulted
        // registries return their default entry instead (air for blocks and items).
        return byId.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public ResourceLocation m_7981_(V value) {
        return byValue.get(value);
    }

    @Override
    public Optional<Holder.Reference<V>> m_203636_(ResourceKey<V> k) {
        V value = byId.get(k.m_135782_());
        return value == null ? Optional.empty() : Optional.of(new Holder.Reference<>(k, value));
    }

    /** The values of a tag, as the data files bind them (an unknown tag is empty). */
    public Set<V> tag(TagKey<V> tag) {
        return tags.computeIfAbsent(tag, t -> new HashSet<>());
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byId.values());
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
