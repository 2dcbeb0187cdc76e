// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a loot parameter (its name is not kept).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
