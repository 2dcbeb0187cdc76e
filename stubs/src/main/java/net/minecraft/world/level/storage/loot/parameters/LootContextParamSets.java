// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the kinds of loot roll the mod names.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    public static final LootContextParamSet f_81415_ = new LootContextParamSet();

    private LootContextParamSets() {
    }
}
