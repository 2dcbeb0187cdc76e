/*
 * Plays the empty-click sound when a survival player uses the alien rifle without carrying its
 * ammunition item. Every inventory slot is scanned, and the method stays silent as soon as one
 * match turns up.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AlienrifleprojectileEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AlienrifleRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Calls on the client, from non-players or from players with the creative-build ability
		// end here, so creative players never hear the click.
		if (world.m_5776_() || !(entity instanceof Player player) || player.m_150110_().f_35937_)
			return;
		// A survival player with no ammo anywhere in the inventory hears the empty click.
		for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
			// Matching the item alone is enough, whatever the stack count or tag.
			if (player.m_150109_().m_8020_(slot).m_41720_() == AlienrifleprojectileEntity.PROJECTILE_ITEM.m_41720_())
				return;
		}
		// The sound plays at the given coordinates with no excluded player, so the user hears it
		// too.
		if (world instanceof Level _level)
			_level.m_5594_(null, BlockPos.m_274561_(x, y, z), AliencraftKeplerModSounds.NO_AMMO.get(), SoundSource.PLAYERS, 1, 1);
	}
}
