/*
 * A slab block with strength values 2 and 3 and a fixed flammability. Unlike the fence and gate,
 * its property chain stops before the final call.
 */
package en.predator97427fr.aliencraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FungalPlanksSlabBlock extends SlabBlock {
	public FungalPlanksSlabBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(2f, 3f).m_278183_());
	}

	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		// Constant 20 regardless of whether the slab is the top, bottom or double half.
		return 20;
	}
}
