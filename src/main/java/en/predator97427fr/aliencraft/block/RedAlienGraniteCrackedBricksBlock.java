/*
 * Same properties as the plain red granite bricks, with strength values 15 and 1000; it differs
 * only by its class.
 */
package en.predator97427fr.aliencraft.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RedAlienGraniteCrackedBricksBlock extends Block {
	public RedAlienGraniteCrackedBricksBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154678_).m_60913_(15f, 1000f).m_60999_());
	}
}
