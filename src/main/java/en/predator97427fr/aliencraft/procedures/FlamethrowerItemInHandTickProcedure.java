package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FlamethrowerItemInHandTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Reloads start on the server only; the client gets the stack through the inventory sync.
		if (world.m_5776_() || !(entity instanceof Player player))
			return;
		// A reload starts once the gauge holds less than one drain of 15, while the flamethrower is
		// not firing. FlamethrowerItem finishes it 29 ticks later.
		if (itemstack.m_41784_().m_128471_("reloading") || player.m_6117_() || itemstack.m_41776_() - itemstack.m_41773_() >= 15)
			return;
		// Each reload takes one flamethrower fuel from the inventory; without one the gauge stays empty.
		for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
			ItemStack fuel = player.m_150109_().m_8020_(slot);
			if (fuel.m_41720_() == AliencraftKeplerModItems.FLAMETHROWER_FUEL.get()) {
				fuel.m_41774_(1);
				itemstack.m_41784_().m_128379_("reloading", true);
				if (world instanceof Level _level)
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), AliencraftKeplerModSounds.FLAMETHROWER_RELOAD.get(), SoundSource.PLAYERS, 1, 1);
				return;
			}
		}
	}
}
