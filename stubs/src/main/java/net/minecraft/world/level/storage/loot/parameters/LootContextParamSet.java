// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a kind of loot roll (the stand-in does not check its parameters).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
