/*
 * A block whose HiveBurrowBlockEntity runs only through a ticker that exists on the server and
 * forwards to the entity's static serverTick.
 */
package en.predator97427fr.aliencraft.block;

import en.predator97427fr.aliencraft.block.entity.HiveBurrowBlockEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The burrow of a xenoscorpion hive. Its block entity spawns one xenoscorpion at a time, on the
 * server only.
 */
public class HiveBurrowBlock extends Block implements EntityBlock {
	public HiveBurrowBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new HiveBurrowBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// Returns no ticker on the client or for any other block entity type. The type check is
		// what makes the cast below hold.
		if (level.m_5776_() || type != AliencraftKeplerModBlockEntities.HIVE_BURROW.get())
			return null;
		// Passes the level, position and state of each tick straight through to
		// HiveBurrowBlockEntity.serverTick.
		return (world, pos, blockstate, blockEntity) -> HiveBurrowBlockEntity.serverTick(world, pos, blockstate, (HiveBurrowBlockEntity) blockEntity);
	}
}
