/*
 * A bare block entity of the CRAWLING_LILY type with no fields of its own, so the flag lives only
 * in the persistent data inherited from BlockEntity.
 */
package en.predator97427fr.aliencraft.block.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the crawling lily's persistent flag flower_trimmed, read by
 * CrawlingLilyOnTickUpdateProcedure.
 */
public class CrawlingLilyBlockEntity extends BlockEntity {
	public CrawlingLilyBlockEntity(BlockPos position, BlockState state) {
		super(AliencraftKeplerModBlockEntities.CRAWLING_LILY.get(), position, state);
	}
}
