/*
 * Saddles an ancient beetle when a player clicks it holding a saddle. It sets the synced saddled
 * flag that the saddle display condition reads.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class AncientBeetleRightclickedOnEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null || world.m_5776_())
			return;
		// A saddle in the main hand goes on an unsaddled beetle; it is used up unless in creative.
		ItemStack held = sourceentity instanceof Player _player ? _player.m_21205_() : ItemStack.f_41583_;
		// An already saddled beetle is skipped, so a second saddle is never used up.
		if (entity instanceof AncientBeetleEntity beetle && !beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_saddled) && held.m_150930_(Items.f_42450_)) {
			beetle.m_20088_().m_135381_(AncientBeetleEntity.DATA_saddled, true);
			// The cast cannot fail here, because a held saddle only comes from the Player branch
			// above.
			if (!((Player) sourceentity).m_150110_().f_35937_)
				held.m_41774_(1);
		}
	}
}
