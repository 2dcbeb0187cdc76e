/*
 * Runs the random per-call logic of a crawling lily on the server. Each call may first grow a new
 * lily into the block above when m_46859_ holds there. Then, if the block entity's persistent data
 * has the trimmed flag set, it may clear the flag, mark the block entity changed and issue a block
 * update, which regrows the flower.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CrawlingLilyOnTickUpdateProcedure {
	private static final String FLOWER_TRIMMED_TAG = "flower_trimmed";
	private static final double GROWTH_CHANCE_PER_TICK = 0.0001;
	/**
	 * Equals 1 in 12000 per call, slightly rarer than growth at 1 in 10000.
	 */
	private static final double FLOWER_REGROWTH_CHANCE_PER_TICK = 8.333333333333333e-05;

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (!(world instanceof ServerLevel level))
			return;

		BlockPos pos = BlockPos.m_274561_(x, y, z);
		BlockState state = level.m_8055_(pos);
		// Stops when the position no longer holds a crawling lily.
		if (!state.m_60713_(AliencraftKeplerModBlocks.CRAWLING_LILY.get()))
			return;

		RandomSource random = level.m_213780_();
		BlockPos abovePos = pos.m_7494_();
		if (level.m_46859_(abovePos) && random.m_188500_() < GROWTH_CHANCE_PER_TICK) {
			level.m_7731_(abovePos, AliencraftKeplerModBlocks.CRAWLING_LILY.get().m_49966_(), 3);
		}

		BlockEntity blockEntity = level.m_7702_(pos);
		// Regrowth needs a block entity whose persistent data has the trimmed flag set; without
		// either, only growth could happen.
		if (blockEntity == null || !blockEntity.getPersistentData().m_128471_(FLOWER_TRIMMED_TAG))
			return;

		if (random.m_188500_() >= FLOWER_REGROWTH_CHANCE_PER_TICK)
			return;
		blockEntity.getPersistentData().m_128379_(FLOWER_TRIMMED_TAG, false);
		blockEntity.m_6596_();
		// Re-reads the state and passes it as both the old and new state with flag 2. The update
		// announces the changed block entity data while the block itself stays the same.
		BlockState currentState = level.m_8055_(pos);
		level.m_7260_(pos, currentState, currentState, 2);
	}
}
