/*
 * Makes a Medusomorph answer a hit from a mob or a non-creative player: it targets the attacker
 * and, if the attacker is within 100 blocks, calls down five lightning bolts near them. The
 * attacking data flag gates the whole sequence: it is set at once, blocks new triggers while on,
 * and is cleared 35 ticks later through two chained queueServerWork delays. The attacker's x and z
 * are copied into persistent data, so the delayed strike lands where the attacker stood when hit.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.entity.MedusomorphEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class MedusomorphEntityIsHurtProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (!(entity instanceof MedusomorphEntity _datEntI
				? _datEntI.m_20088_().m_135370_(MedusomorphEntity.DATA_attacking)
				: false)) {
			if ((sourceentity instanceof Mob || sourceentity instanceof Player)
					&& !(getEntityGameType(sourceentity) == GameType.CREATIVE)) {
				if (entity instanceof Mob _entity && sourceentity instanceof LivingEntity _ent)
					_entity.m_6710_(_ent);
				// This is a straight-line distance, not squared, so 100 means 100 blocks.
				if (entity.m_20182_().m_82554_(sourceentity.m_20182_()) < 100) {
					if (entity instanceof MedusomorphEntity _datEntSetB)
						_datEntSetB.m_20088_().m_135381_(MedusomorphEntity.DATA_attacking, true);
					entity.getPersistentData().m_128347_("x_coordinate", sourceentity.m_20185_());
					entity.getPersistentData().m_128347_("z_coordinate", sourceentity.m_20189_());
					// After 18 ticks each bolt gets its own random offset of -2 to 2 on x and z
					// around the stored point, at the top motion-blocking, non-leaf height of the
					// stored column. The bolts are not marked visual-only.
					AliencraftKeplerMod.queueServerWork(18, () -> {
						for (int index0 = 0; index0 < 5; index0++) {
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								if (entityToSpawn != null) {
									entityToSpawn.m_6593_(Component.m_237113_("aliencraft_kepler:kepler_storm_lightning"));
									entityToSpawn.m_20340_(false);
									entityToSpawn.m_20219_(
											Vec3.m_82539_(BlockPos.m_274561_(
													entity.getPersistentData().m_128459_("x_coordinate")
															+ Mth.m_216271_(RandomSource.m_216327_(), -2, 2),
													(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(entity.getPersistentData().m_128459_("x_coordinate")),
															Mth.m_14107_(entity.getPersistentData().m_128459_("z_coordinate")))),
													entity.getPersistentData().m_128459_("z_coordinate")
															+ Mth.m_216271_(RandomSource.m_216327_(), -2, 2))));
									_level.m_7967_(entityToSpawn);
								}
							}
						}
						// Clearing the flag 17 ticks after the strike, 35 after the hit, reopens
						// the trigger.
						AliencraftKeplerMod.queueServerWork(17, () -> {
							if (entity instanceof MedusomorphEntity _datEntSetB)
								_datEntSetB.m_20088_().m_135381_(MedusomorphEntity.DATA_attacking, false);
						});
					});
				}
			}
		}
	}

	/**
	 * Server players report their game mode directly and client players through the connection's
	 * player list. Mobs and unlisted players get null, which passes the non-creative check.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.f_8941_.m_9290_();
		else if (entity instanceof Player _player && _player.m_9236_().m_5776_()) {
			PlayerInfo _playerInfo = Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId());
			if (_playerInfo != null)
				return _playerInfo.m_105325_();
		}
		return null;
	}
}
