// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the item that places a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        Item.f_41373_.put(block, this);
    }

    public Block m_40614_() {
        return block;
    }
}
