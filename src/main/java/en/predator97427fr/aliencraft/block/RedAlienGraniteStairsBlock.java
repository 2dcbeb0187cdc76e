/*
 * Stairs with the red granite properties and two constant overrides, one mirroring the properties'
 * second strength value.
 */
package en.predator97427fr.aliencraft.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class RedAlienGraniteStairsBlock extends StairBlock {
	public RedAlienGraniteStairsBlock() {
		super(() -> Blocks.f_50016_.m_49966_(),
				BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154678_).m_60913_(15f, 1000f).m_60999_());
	}

	@Override
	public float m_7325_() {
		// 1000 equals the second strength value given to the properties, keeping both figures in
		// step.
		return 1000f;
	}

	@Override
	public boolean m_6724_(BlockState state) {
		return false;
	}
}
