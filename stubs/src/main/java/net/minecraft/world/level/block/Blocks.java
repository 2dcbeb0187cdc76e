// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla blocks the mod names and a few plain ones a world holds (stone, dirt, bedrock), with their hardness.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_().m_60910_());
    public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F));
    public static final Block f_50493_ = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(0.5F, 0.5F));
    public static final Block f_50752_ = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F));
    public static final Block f_50083_ = new Block(BlockBehaviour.Properties.m_284310_().m_60910_());

    private Blocks() {
    }
}
