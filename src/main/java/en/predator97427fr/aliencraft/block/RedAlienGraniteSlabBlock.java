/*
 * A slab that reuses the red granite property chain, with strength values 15 and 1000.
 */
package en.predator97427fr.aliencraft.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RedAlienGraniteSlabBlock extends SlabBlock {
	public RedAlienGraniteSlabBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154678_).m_60913_(15f, 1000f).m_60999_());
	}
}
