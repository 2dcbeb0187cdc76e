/*
 * Handles drops and updates to the block below when a crawling lily is broken. The lily itself may
 * drop. A state of top_flower drops one or two shoots and marks a crawling lily below as trimmed.
 * A broken block that was itself trimmed passes trimmed to the block below. Item drops happen only
 * on a ServerLevel, while the trimmed writes go through the LevelAccessor; properties are found by
 * name, so any block state can be passed in.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlocks;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class CrawlingLilyBlockDestroyedByPlayerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		// A 30% chance of one lily item, independent of the state checks below.
		if (Math.random() < 0.3) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(AliencraftKeplerModBlocks.CRAWLING_LILY.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
		// Reads the state property by name. If the block has no such property, the empty string is
		// compared instead, and it can never equal top_flower.
		if ((getPropertyByName(blockstate, "state") instanceof EnumProperty _getep ? blockstate.m_61143_(_getep) : "").toString().equals("top_flower")) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(AliencraftKeplerModItems.CRAWLING_LILY_SHOOTS.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			// A top flower therefore always drops one shoot and drops a second half the time, 1.5
			// shoots on average.
			if (Math.random() < 0.5) {
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(AliencraftKeplerModItems.CRAWLING_LILY_SHOOTS.get()));
					entityToSpawn.m_32010_(10);
					_level.m_7967_(entityToSpawn);
				}
			}
			// Only a crawling lily below is marked, and only if its block defines a boolean
			// property named trimmed.
			if ((world.m_8055_(BlockPos.m_274561_(x, y - 1, z))).m_60734_() == AliencraftKeplerModBlocks.CRAWLING_LILY.get()) {
				BlockPos _bp = BlockPos.m_274561_(x, y - 1, z);
				BlockState _bs = world.m_8055_(_bp);
				if (_bs.m_60734_().m_49965_().m_61081_("trimmed") instanceof BooleanProperty _booleanProp)
					world.m_7731_(_bp, _bs.m_61124_(_booleanProp, true), 3);
			}
		}
		// A trimmed block passes trimmed to any block below that has a trimmed boolean property,
		// without the crawling-lily check used above. A missing property here reads as false.
		if (getPropertyByName(blockstate, "trimmed") instanceof BooleanProperty _getbp ? blockstate.m_61143_(_getbp) : false) {
			{
				BlockPos _bp = BlockPos.m_274561_(x, y - 1, z);
				BlockState _bs = world.m_8055_(_bp);
				if (_bs.m_60734_().m_49965_().m_61081_("trimmed") instanceof BooleanProperty _booleanProp)
					world.m_7731_(_bp, _bs.m_61124_(_booleanProp, true), 3);
			}
		}
	}

	/**
	 * Scans the state's properties in order and returns the first whose name matches. It returns
	 * null when none matches, which both instanceof tests above treat as absent.
	 */
	private static Property<?> getPropertyByName(BlockState stateInstance, String property) {
		for (Property<?> i : stateInstance.m_61147_())
			if (i.m_61708_().equals(property))
				return i;
		return null;
	}
}
