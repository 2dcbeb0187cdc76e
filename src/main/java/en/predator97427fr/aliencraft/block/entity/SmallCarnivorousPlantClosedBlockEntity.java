/*
 * Backs a nine-slot Container with the stacks list, without copying. The slot getter returns the
 * stored ItemStack itself, and the writing methods change the list in place.
 */
package en.predator97427fr.aliencraft.block.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Inventory of the closed carnivorous plant: its contents drop when the plant goes and its fill
 * level is the comparator signal.
 */
public class SmallCarnivorousPlantClosedBlockEntity extends BlockEntity implements Container {
	/**
	 * Fixed at 9 slots, each starting as the empty stack. NonNullList rejects null, so no slot is
	 * ever null.
	 */
	private final NonNullList<ItemStack> stacks = NonNullList.m_122780_(9, ItemStack.f_41583_);

	public SmallCarnivorousPlantClosedBlockEntity(BlockPos position, BlockState state) {
		super(AliencraftKeplerModBlockEntities.SMALL_CARNIVOROUS_PLANT_CLOSED.get(), position, state);
	}

	@Override
	public int m_6643_() {
		return stacks.size();
	}

	@Override
	public boolean m_7983_() {
		for (ItemStack itemstack : stacks)
			if (!itemstack.m_41619_())
				return false;
		return true;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return stacks.get(slot);
	}

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		// Splits from the stored stack in place. Taking 0, or taking from an empty slot, returns
		// an empty stack and skips m_6596_.
		ItemStack taken = stacks.get(slot).m_41620_(amount);
		if (!taken.m_41619_())
			m_6596_();
		return taken;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		return stacks.set(slot, ItemStack.f_41583_);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		stacks.set(slot, stack);
		m_6596_();
	}

	@Override
	public boolean m_6542_(Player player) {
		return Container.m_272074_(this, player);
	}

	@Override
	public void m_6211_() {
		// NonNullList's clear refills each slot with the empty stack instead of shrinking the
		// list, so the size stays 9.
		stacks.clear();
	}
}
