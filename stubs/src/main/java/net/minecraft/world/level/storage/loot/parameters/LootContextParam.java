// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a named loot parameter.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParam<T> {
    public LootContextParam(ResourceLocation name) {
    }
}
