// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the items a player has on cooldown, counted in its ticks.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) {
        return m_41521_(item, 0.0F) > 0.0F;
    }

    /** The part of the cooldown still to run, from 1 at its start to 0 at its end. */
    public float m_41521_(Item item, float partialTick) {
        int[] cooldown = cooldowns.get(item);
        if (cooldown == null)
            return 0.0F;
        return Mth.m_14036_((cooldown[1] - (tickCount + partialTick)) / (cooldown[1] - cooldown[0]), 0.0F, 1.0F);
    }

    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
        onCooldownStarted(item, ticks);
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(c -> c[1] <= tickCount);
    }

    protected void onCooldownStarted(Item item, int ticks) {
    }
}
