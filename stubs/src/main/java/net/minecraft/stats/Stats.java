// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the statistic kinds the mod awards.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public final class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>();

    private Stats() {
    }
}
