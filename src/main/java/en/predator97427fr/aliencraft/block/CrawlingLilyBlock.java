/*
 * Keeps a climbing lily's look in its block state through a tick that reschedules itself. Placing
 * the block schedules the first tick. Each tick copies TRIMMED into the block entity's
 * flower_trimmed, lets CrawlingLilyOnTickUpdateProcedure act, and reads the flag back. It then
 * picks STEM, TOP or TOP_FLOWER from the block above and the flag, writes the state only if it
 * changed, and schedules the next tick. When a player breaks the block, the old state goes to
 * CrawlingLilyBlockDestroyedByPlayerProcedure.
 */
package en.predator97427fr.aliencraft.block;

import en.predator97427fr.aliencraft.block.entity.CrawlingLilyBlockEntity;
import en.predator97427fr.aliencraft.procedures.CrawlingLilyBlockDestroyedByPlayerProcedure;
import en.predator97427fr.aliencraft.procedures.CrawlingLilyOnTickUpdateProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;

/**
 * A lily that climbs upward one block at a time. A lily with another above it is a stem; the top
 * one is in flower unless it was trimmed. Ticks every tick.
 */
public class CrawlingLilyBlock extends Block implements EntityBlock {
	public static final EnumProperty<Part> STATE = EnumProperty.m_61587_("state", Part.class);
	public static final BooleanProperty TRIMMED = BooleanProperty.m_61465_("trimmed");

	public CrawlingLilyBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60910_());
		// A new lily starts as an untrimmed flowering top until its first tick reshapes it.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(STATE, Part.TOP_FLOWER).m_61124_(TRIMMED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Both properties must be declared here, since the constructor and the tick set them.
		builder.m_61104_(STATE, TRIMMED);
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// With a delay of 1, the first update runs one tick after placement.
		world.m_186460_(pos, this, 1);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		BlockEntity blockEntity = world.m_7702_(pos);
		// A trim is written as the state's "trimmed" and read as the block entity's
		// "flower_trimmed": the flag follows the state, and a regrowth that clears it untrims the state.
		if (blockEntity != null)
			blockEntity.getPersistentData().m_128379_("flower_trimmed", blockstate.m_61143_(TRIMMED));
		// Runs between the write and the read-back, so any change it makes to flower_trimmed
		// decides TRIMMED below.
		CrawlingLilyOnTickUpdateProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		// With no block entity, the flag falls back to the state's own value.
		boolean trimmed = blockEntity != null ? blockEntity.getPersistentData().m_128471_("flower_trimmed") : blockstate.m_61143_(TRIMMED);
		// For example, a lily under another lily is STEM whatever the flag. A top lily with the
		// flag set is TOP, and otherwise TOP_FLOWER.
		Part part = world.m_8055_(pos.m_7494_()).m_60713_(this) ? Part.STEM : trimmed ? Part.TOP : Part.TOP_FLOWER;
		BlockState shaped = blockstate.m_61124_(TRIMMED, trimmed).m_61124_(STATE, part);
		// Equal block states are one shared object, so this is true only when a property changed.
		// Flag 3 then updates neighbours and clients.
		if (shaped != blockstate)
			world.m_7731_(pos, shaped, 3);
		// Rescheduling at the end of every run is what keeps the lily ticking.
		world.m_186460_(pos, this, 1);
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState blockstate, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
		boolean retval = super.onDestroyedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		// The procedure gets the state from before removal, so it can still read STATE. The
		// parent's result is returned unchanged.
		CrawlingLilyBlockDestroyedByPlayerProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), blockstate);
		return retval;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CrawlingLilyBlockEntity(pos, state);
	}

	/**
	 * These names are written into saved block states, so renaming one changes how existing lilies
	 * load.
	 */
	public enum Part implements StringRepresentable {
		STEM("stem"), TOP("top"), TOP_FLOWER("top_flower");

		private final String name;

		Part(String name) {
			this.name = name;
		}

		@Override
		public String m_7912_() {
			return name;
		}

		// The destroy procedure compares this text with "top_flower".
		@Override
		public String toString() {
			return name;
		}
	}
}
