// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a level's saved data by name; save() keeps each dirty entry's tag, load reads it back.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData data = cache.get(name);
        if (data == null) {
            CompoundTag tag = saved.get(name);
            data = tag != null ? load.apply(tag.m_128469_("data")) : create.get();
            cache.put(name, data);
        }
        return (T) data;
    }

    public void m_164855_(String name, SavedData data) {
        cache.put(name, data);
    }

    /** Writes every dirty entry, as the game does when it saves. */
    public void m_78151_() {
        cache.forEach((name, data) -> {
            if (data.m_77764_()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128365_("data", data.m_7176_(new CompoundTag()));
                saved.put(name, tag);
                data.m_77760_(false);
            }
        });
    }

    /** Drops the loaded entries, as a restart does; the next lookup loads from what was saved. */
    public void unloadAll() {
        cache.clear();
    }

    public CompoundTag savedTag(String name) {
        CompoundTag tag = saved.get(name);
        return tag == null ? null : tag.m_128469_("data");
    }
}
