package en.predator97427fr.aliencraft.block;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The open carnivorous plant. A player stepping into it closes it: it becomes the closed plant,
 * which traps that player and reopens into this block later.
 */
public class CarnivorousPlantBlock extends Block {
	public CarnivorousPlantBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60913_(0.4f, 10f).m_60910_());
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		if (entity instanceof Player && !world.m_5776_())
			world.m_7731_(pos, AliencraftKeplerModBlocks.SMALL_CARNIVOROUS_PLANT_CLOSED.get().m_49966_(), 3);
	}
}
