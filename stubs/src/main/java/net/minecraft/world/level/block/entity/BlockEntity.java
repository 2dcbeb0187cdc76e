// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block entity: its type, position, level and Forge persistent data, saved and loaded.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    protected Level f_58857_;
    private final CompoundTag persistentData = new CompoundTag();

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public Level m_58904_() {
        return f_58857_;
    }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** Marks the block entity changed (nothing is saved here). */
    public void m_6596_() {
    }

    /** Writes this block entity's own data; the persistent data goes under ForgeData. */
    protected void m_183515_(CompoundTag tag) {
        if (!persistentData.m_128456_())
            tag.m_128365_("ForgeData", persistentData.m_6426_());
    }

    public void m_142466_(CompoundTag tag) {
        if (tag.m_128441_("ForgeData"))
            persistentData.m_128391_(tag.m_128469_("ForgeData"));
    }

    /** What a chunk save keeps of it. */
    public CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public boolean m_7531_(int id, int param) {
        return false;
    }
}
