// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an item lying in (or thrown into) the level: its stack (it is not picked up here).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32010_(int ticks) {
    }
}
