/*
 * A fence gate built with the same property chain as the fungal fence, plus a wood type passed to
 * the parent, and the same fixed flammability.
 */
package en.predator97427fr.aliencraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class FungalPlanksGateBlock extends FenceGateBlock {
	public FungalPlanksGateBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(2f, 3f).m_278183_().m_280606_(), WoodType.f_61830_);
	}

	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		// 20 for every side and state, the figure shared by all the fungal plank blocks.
		return 20;
	}
}
