/*
 * Stairs with the fungal plank properties, a base state taken from a fixed block in the game's
 * registry, and three overrides returning constants.
 */
package en.predator97427fr.aliencraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FungalPlanksStairsBlock extends StairBlock {
	public FungalPlanksStairsBlock() {
		super(() -> Blocks.f_50016_.m_49966_(),
				BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(2f, 3f).m_278183_());
	}

	@Override
	public boolean m_6724_(BlockState state) {
		// Returns false for every state, whatever the parent would report.
		return false;
	}

	@Override
	public float m_7325_() {
		// 3 matches the second strength value passed to the properties, so both sources give the
		// same figure.
		return 3f;
	}

	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 20;
	}
}
