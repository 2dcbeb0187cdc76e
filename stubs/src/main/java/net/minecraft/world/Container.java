// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a container of item stacks.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
    int m_6643_();

    boolean m_7983_();

    ItemStack m_8020_(int slot);

    ItemStack m_7407_(int slot, int amount);

    ItemStack m_8016_(int slot);

    void m_6836_(int slot, ItemStack stack);

    boolean m_6542_(Player player);

    void m_6211_();

    default int m_6893_() {
        return 64;
    }

    /** Still usable by the player: the block entity is in place and the player within 8 blocks of it. */
    static boolean m_272074_(BlockEntity blockEntity, Player player) {
        var pos = blockEntity.m_58899_();
        return blockEntity.m_58904_() != null && blockEntity.m_58904_().m_7702_(pos) == blockEntity
                && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
    }
}
