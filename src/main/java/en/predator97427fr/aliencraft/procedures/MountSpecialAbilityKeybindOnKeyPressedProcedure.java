/*
 * Handles the mount ability key: a rider of an AncientBeetleEntity starts its dash, or is shown
 * the time left while the dash cooldown is above zero.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class MountSpecialAbilityKeybindOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20159_() && (entity.m_20202_() instanceof AncientBeetleEntity)) {
			AncientBeetleEntity beetle = (AncientBeetleEntity) entity.m_20202_();
			int dashCooldown = beetle.getDashCooldown();
			if (dashCooldown > 0) {
				// Affiche le cooldown restant si le dash est en rechargement
				if (entity instanceof Player && !world.m_5776_()) {
					// The cooldown counts ticks at 20 per second, so 30 ticks shows as 1.5s. The
					// message is sent only from the server, while startDash runs on whichever side
					// calls.
					float secondsRemaining = dashCooldown / 20.0F;
					((Player) entity).m_5661_(
							Component
									.m_237113_("§eDash en rechargement : §c" + String.format("%.1f", secondsRemaining) + "s"),
							true);
				}
			} else {
				beetle.startDash();
			}
		}
	}
}
