// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the player's inventory menu; the block atlas id.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;

public class InventoryMenu extends AbstractContainerMenu {
    public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");
}
