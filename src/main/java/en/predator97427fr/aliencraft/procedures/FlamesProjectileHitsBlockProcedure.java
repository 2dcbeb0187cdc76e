/*
 * Applies the block-hit effect of a fire projectile on the server. If the hit block passes the
 * first test, each block in a 4x4x4 cube around the impact is processed. Blocks that pass m_60795_
 * or carry either tag become Blocks.f_50083_. Blocks below hardness 1.5 that pass m_60815_ become
 * ash, and blocks with negative hardness are left alone. The second overload applies the same
 * effect and then removes the projectile.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FlamesProjectileHitsBlockProcedure {
	private static final TagKey<Block> FIRE_REPLACEABLE = BlockTags.create(new ResourceLocation("aliencraft_kepler", "fire_replaceable"));

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_5776_())
			return;
		BlockPos impactPos = BlockPos.m_274561_(x, y, z);
		BlockState impactState = world.m_8055_(impactPos);
		// The impact block must pass m_60815_ or carry one of the two tags; otherwise nothing
		// changes.
		if (!(impactState.m_60815_() || impactState.m_204336_(FIRE_REPLACEABLE) || impactState.m_204336_(BlockTags.f_13035_)))
			return;

		// Offsets run from -2 to 1, so the 64-block cube is off-centre: it reaches two blocks on
		// the negative side and one on the positive side.
		for (int xOffset = -2; xOffset < 2; xOffset++) {
			for (int yOffset = -2; yOffset < 2; yOffset++) {
				for (int zOffset = -2; zOffset < 2; zOffset++) {
					BlockPos targetPos = impactPos.m_7918_(xOffset, yOffset, zOffset);
					BlockState targetState = world.m_8055_(targetPos);
					float hardness = targetState.m_60800_(world, targetPos);
					// Negative hardness marks unbreakable blocks, which are always skipped.
					if (hardness < 0f)
						continue;
					if (targetState.m_60795_() || targetState.m_204336_(FIRE_REPLACEABLE) || targetState.m_204336_(BlockTags.f_13035_)) {
						world.m_7731_(targetPos, Blocks.f_50083_.m_49966_(), 3);
					} else if (hardness < 1.5f && targetState.m_60815_()) {
						world.m_7731_(targetPos, AliencraftKeplerModBlocks.ASH_BLOCK.get().m_49966_(), 3);
					}
				}
			}
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		execute(world, x, y, z);
		if (immediatesourceentity == null)
			return;
		// The projectile is removed only on the server side of its own level.
		if (!immediatesourceentity.m_9236_().m_5776_()) {
			immediatesourceentity.m_146870_();
		}
	}
}
