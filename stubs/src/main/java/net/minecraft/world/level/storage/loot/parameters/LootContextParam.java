// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a named loot parameter.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParam<T> {
    private final ResourceLocation name;

    public LootContextParam(ResourceLocation name) {
        this.name = name;
    }
}
