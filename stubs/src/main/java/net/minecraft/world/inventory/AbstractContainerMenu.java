// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a menu and the comparator signal of a container; the stand-in's client copies slots every client tick, so broadcasting has nothing to send.
package net.minecraft.world.inventory;

import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /** 0 when empty, else 1 + 14 x the mean fill of the slots, rounded down. */
    public static int m_38938_(Container container) {
        if (container == null)
            return 0;
        float fill = 0.0F;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_())
                fill += (float) stack.m_41613_() / (float) Math.min(container.m_6893_(), stack.m_41741_());
        }
        fill /= (float) container.m_6643_();
        return Mth.m_14107_(fill * 14.0F) + (fill > 0.0F ? 1 : 0);
    }

    public void m_38946_() {
    }
}
