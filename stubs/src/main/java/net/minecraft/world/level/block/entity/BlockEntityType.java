// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block-entity type (block entities are made by their block).
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>();
        }

        public BlockEntityType<T> m_58966_(Type<?> dataType) {
            return new BlockEntityType<>();
        }
    }
}
