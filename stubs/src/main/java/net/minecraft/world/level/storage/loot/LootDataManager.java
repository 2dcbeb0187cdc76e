// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the loaded loot tables by id.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** The table, or the empty one when no valid table has the id. */
    public LootTable m_278676_(ResourceLocation id) {
        return tables.getOrDefault(id, LootTable.f_79105_);
    }

    public void register(ResourceLocation id, LootTable table) {
        tables.put(id, table);
    }
}
