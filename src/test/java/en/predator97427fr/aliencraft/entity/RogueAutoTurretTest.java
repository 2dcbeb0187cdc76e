/*
 * Runs a rogue auto turret, hatched at (0, 63, 4) on a Kepler floor, against a zombie and against
 * the player. It also checks which damage the turret refuses and what survives a save. bullets()
 * scans the whole level for BulletEntity on every call, so a test can loop until the first shot
 * appears. Its aim, the shot's speed and direction, DATA_firing and the shoot sound are each
 * checked at set tick counts.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RogueAutoTurretTest {
	private ServerPlayer player;
	private ServerLevel kepler;
	private RogueAutoTurretEntity turret;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 12, 63);
		turret = Hatch.egg(AliencraftKeplerModItems.ROGUE_AUTO_TURRET_SPAWN_EGG, new BlockPos(0, 63, 4));
	}

	private List<BulletEntity> bullets() {
		return kepler.entities().stream().filter(e -> e instanceof BulletEntity).map(e -> (BulletEntity) e).toList();
	}

	@Test
	void itTurnsToTheNearestMonsterAndShootsItDown() {
		// A creative player leaves the zombie as the only candidate target.
		player.m_143403_(GameType.CREATIVE);
		// The zombie stands six blocks east of the turret, on the same z.
		Zombie zombie = NaturalSpawner.spawn(kepler, EntityType.f_20501_, new BlockPos(6, 64, 4), MobSpawnType.MOB_SUMMONED);
		// Facing away from the zombie (east, yaw -90), it turns 10 degrees a tick.
		turret.m_146922_(90.0F);
		Launcher.tick(1);
		assertSame(zombie, turret.m_5448_());
		assertEquals(10.0F, Math.abs(Mth.m_14177_(turret.m_146908_() - 90.0F)), 0.01F);
		assertTrue(bullets().isEmpty());
		int sounds = kepler.playedSounds().size();
		// Waits at most 40 ticks for the first bullet while the turret turns.
		for (int i = 0; i < 40 && bullets().isEmpty(); i++)
			Launcher.tick(1);
		BulletEntity bullet = bullets().get(0);
		assertSame(turret, bullet.m_19749_());
		assertTrue(bullet.m_20067_());
		// A speed of 1.6 with an x part above 1.5 means the shot flies east, nearly straight at
		// the zombie.
		assertEquals(1.6D, bullet.m_20184_().m_82553_(), 1.0E-6D);
		assertTrue(bullet.m_20184_().f_82479_ > 1.5D);
		assertTrue(turret.m_20088_().m_135370_(RogueAutoTurretEntity.DATA_firing));
		assertTrue(kepler.playedSounds().subList(sounds, kepler.playedSounds().size()).stream().anyMatch(s -> s.sound().m_11660_().toString().equals("aliencraft_kepler:shoot")));
		// Each bullet that reaches the zombie takes 4 health from it and is gone.
		Launcher.tick(4);
		// Four ticks cover the flight: the zombie drops from 20 to 16 health.
		assertTrue(bullet.m_213877_());
		assertEquals(16.0F, zombie.m_21223_());
		// With the zombie gone, DATA_firing clears within 13 ticks.
		zombie.m_146870_();
		Launcher.tick(13);
		assertFalse(turret.m_20088_().m_135370_(RogueAutoTurretEntity.DATA_firing));
	}

	@Test
	void itHoldsFireAtAPlayerFarAboveThenShootsWhenThePlayerComesDown() {
		// The player is five blocks above the floor: within 40 ticks the player is targeted, but
		// no bullet is fired.
		player.m_6021_(0.5D, 69.0D, 0.5D);
		Launcher.tick(40);
		assertSame(player, turret.m_5448_());
		assertTrue(bullets().isEmpty());
		player.m_6021_(0.5D, 64.0D, 0.5D);
		// Back on the floor, 25 ticks are enough for a bullet to hurt the player.
		Launcher.tick(25);
		assertTrue(player.m_21223_() < 20.0F);
	}

	@Test
	void itShrugsOffFireFallsAndWitherShowsNoHurtAndKeepsItsFlags() {
		// All seven damage types are refused.
		for (var type : List.of(DamageTypes.f_268631_, DamageTypes.f_268671_, DamageTypes.f_268585_, DamageTypes.f_268722_, DamageTypes.f_268526_, DamageTypes.f_268493_, DamageTypes.f_268641_))
			assertFalse(turret.m_6469_(kepler.m_269111_().m_269079_(type), 5.0F));
		assertTrue(turret.m_6469_(kepler.m_269111_().m_269075_(player), 5.0F));
		Launcher.tick(1);
		// f_20916_ reads 0 one tick after a hit that landed.
		assertEquals(0, turret.f_20916_);
		// DATA_cooldown is set by hand and must still be set on the copy loaded from the save.
		turret.m_20088_().m_135381_(RogueAutoTurretEntity.DATA_cooldown, true);
		CompoundTag tag = new CompoundTag();
		turret.m_20223_(tag);
		turret.m_146870_();
		assertTrue(((RogueAutoTurretEntity) kepler.loadEntity(tag)).m_20088_().m_135370_(RogueAutoTurretEntity.DATA_cooldown));
	}
}
