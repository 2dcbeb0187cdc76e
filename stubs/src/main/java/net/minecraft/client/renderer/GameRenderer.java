// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the game renderer: the item-activation animation it was asked to show.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
    private ItemStack itemActivationItem;

    public void m_109113_(ItemStack stack) {
        this.itemActivationItem = stack;
    }

    public ItemStack itemActivationItem() {
        return itemActivationItem;
    }
}
