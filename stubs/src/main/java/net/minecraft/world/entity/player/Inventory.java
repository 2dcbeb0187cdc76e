// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a player's inventory: 36 slots, armour, off hand, selected slot; ticks its stacks and the worn armour.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** Ticks every stack of each part (the selected flag goes by the index within the part); then, as Forge adds, each worn armour piece gets its armour tick. */
    public void m_36068_() {
        for (java.util.List<ItemStack> list : java.util.List.of(f_35974_, f_35975_, f_35976_))
            for (int i = 0; i < list.size(); i++)
                if (!list.get(i).m_41619_())
                    list.get(i).m_41720_().m_6883_(list.get(i), f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
        for (ItemStack stack : f_35975_)
            stack.onArmorTick(f_35978_.m_9236_(), f_35978_);
    }

    public ItemStack m_36056_() {
        return f_35974_.get(f_35977_);
    }

    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    public ItemStack m_8020_(int slot) {
        if (slot < 36)
            return f_35974_.get(slot);
        return slot < 40 ? f_35975_.get(slot - 36) : f_35976_.get(slot - 40);
    }

    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36)
            f_35974_.set(slot, stack);
        else if (slot < 40)
            f_35975_.set(slot - 36, stack);
        else
            f_35976_.set(slot - 40, stack);
    }

    public void m_6596_() {
    }

    public void m_36057_(ItemStack stack) {
        for (java.util.List<ItemStack> list : java.util.List.of(f_35974_, f_35975_, f_35976_))
            for (int i = 0; i < list.size(); i++)
                if (list.get(i) == stack)
                    list.set(i, ItemStack.f_41583_);
    }
}
