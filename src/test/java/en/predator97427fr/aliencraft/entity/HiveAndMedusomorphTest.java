/*
 * Checks two hive creatures on a 33 by 33 Kepler floor: the xenoscorpion's colour and buried
 * state, and the medusomorph's lightning answer to a hit. The scorpion test hatches 30 eggs at one
 * spot, so both colours and both buried states turn up. It checks that the four condition
 * procedures agree with the synced flags. It then keeps one buried scorpion and follows it through
 * a touch, the unburrow, and a save and reload. The medusomorph test hits it as a creative and as
 * a survival player. It counts lightning bolts by skipping every entity that existed before the
 * barrage.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.procedures.XenoscorpionPlaybackConditionProcedure;
import en.predator97427fr.aliencraft.procedures.XenoscorpionSurfCanGoNormalProcedure;
import en.predator97427fr.aliencraft.procedures.XenoscorpionVariant1ConditionProcedure;
import en.predator97427fr.aliencraft.procedures.XenoscorpionVariant2ConditionProcedure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.GameType;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HiveAndMedusomorphTest {
	private ServerPlayer player;
	private ServerLevel kepler;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 16, 63);
	}

	@Test
	void aHiveScorpionRollsItsColourAndMayLieBuriedUntilTouched() {
		List<XenoscorpionEntity> hatched = new ArrayList<>();
		// The test relies on 30 hatches to meet each colour variant and both camostate values at
		// least once.
		for (int i = 0; i < 30; i++)
			hatched.add(Hatch.egg(AliencraftKeplerModItems.XENOSCORPION_SPAWN_EGG, new BlockPos(-8, 63, 8)));
		for (int variant = 0; variant < 2; variant++) {
			int v = variant;
			assertTrue(hatched.stream().anyMatch(x -> x.m_20088_().m_135370_(XenoscorpionEntity.DATA_color_variant) == v));
		}
		for (XenoscorpionEntity x : hatched) {
			int variant = x.m_20088_().m_135370_(XenoscorpionEntity.DATA_color_variant);
			// Variant 1 goes with Variant1ConditionProcedure and variant 0 with
			// Variant2ConditionProcedure, so the names and numbers are crossed.
			assertEquals(variant == 1, XenoscorpionVariant1ConditionProcedure.execute(x));
			assertEquals(variant == 0, XenoscorpionVariant2ConditionProcedure.execute(x));
			// SurfCanGoNormal is true exactly when DATA_camostate is false.
			assertEquals(!x.m_20088_().m_135370_(XenoscorpionEntity.DATA_camostate), XenoscorpionSurfCanGoNormalProcedure.execute(x));
		}
		XenoscorpionEntity buried = hatched.stream().filter(x -> x.m_20088_().m_135370_(XenoscorpionEntity.DATA_camostate)).findFirst().orElseThrow();
		assertTrue(hatched.stream().anyMatch(x -> !x.m_20088_().m_135370_(XenoscorpionEntity.DATA_camostate)));
		// With the others removed, only the buried scorpion is left to react to the player.
		hatched.stream().filter(x -> x != buried).forEach(Entity::m_146870_);
		// Buried, it lets a player stand near it; a touch digs it out, and it hunts once the
		// unburry animation is over.
		player.m_6021_(-5.0D, 64.0D, 8.5D);
		// The player stands three blocks away for 30 ticks, and the buried scorpion picks no
		// target.
		Launcher.tick(30);
		assertNull(buried.m_5448_());
		// At the scorpion's own x the player touches it. One tick clears camostate, makes the
		// playback condition false and plays the unburry sound.
		player.m_6021_(-8.0D, 64.0D, 8.5D);
		Launcher.tick(1);
		assertFalse(buried.m_20088_().m_135370_(XenoscorpionEntity.DATA_camostate));
		assertFalse(XenoscorpionPlaybackConditionProcedure.execute(buried));
		assertTrue(kepler.playedSounds().stream().anyMatch(s -> s.sound().m_11660_().toString().equals("aliencraft_kepler:unburry")));
		// Saved while it unburrows, it comes back uncovered and free to act.
		CompoundTag unburrowing = new CompoundTag();
		// The tag is saved mid-unburrow and loaded only after the live scorpion is removed.
		buried.m_20223_(unburrowing);
		// The unburrow lasts 40 ticks: after 38 there is still no target, and by 40 the playback
		// condition holds and the player is targeted.
		Launcher.tick(38);
		assertNull(buried.m_5448_());
		Launcher.tick(2);
		assertTrue(XenoscorpionPlaybackConditionProcedure.execute(buried));
		assertSame(player, buried.m_5448_());
		buried.m_146870_();
		XenoscorpionEntity reloaded = (XenoscorpionEntity) kepler.loadEntity(unburrowing);
		// The reloaded copy skips the unburrow: it can go normal at once and targets the player on
		// its first tick.
		assertTrue(XenoscorpionSurfCanGoNormalProcedure.execute(reloaded));
		Launcher.tick(1);
		assertSame(player, reloaded.m_5448_());
		// A null entity gives false instead of an exception.
		assertFalse(XenoscorpionSurfCanGoNormalProcedure.execute(null));
	}

	@Test
	void aMedusomorphAnswersAHitWithFiveBoltsOnTheAttacker() {
		MedusomorphEntity medusomorph = Hatch.egg(AliencraftKeplerModItems.MEDUSOMORPH_SPAWN_EGG, new BlockPos(10, 63, 0));
		// A creative attacker is ignored.
		player.m_143403_(GameType.CREATIVE);
		// A creative attacker's hit leaves DATA_attacking false.
		medusomorph.m_6469_(kepler.m_269111_().m_269075_(player), 1.0F);
		assertFalse(medusomorph.m_20088_().m_135370_(MedusomorphEntity.DATA_attacking));
		player.m_143403_(GameType.SURVIVAL);
		// A survival hit starts the barrage, targets the attacker and stores where the attacker
		// stood; here that gives an x_coordinate of 0.5.
		medusomorph.m_6469_(kepler.m_269111_().m_269075_(player), 1.0F);
		assertTrue(medusomorph.m_20088_().m_135370_(MedusomorphEntity.DATA_attacking));
		assertSame(player, medusomorph.m_5448_());
		assertEquals(0.5D, medusomorph.getPersistentData().m_128459_("x_coordinate"));
		// A hit during the barrage changes nothing.
		player.m_6021_(5.5D, 64.0D, 5.5D);
		// A second hit from (5.5, 5.5) leaves the stored z at 0.5, so the first position is the
		// one struck.
		medusomorph.m_6469_(kepler.m_269111_().m_269075_(player), 1.0F);
		assertEquals(0.5D, medusomorph.getPersistentData().m_128459_("z_coordinate"));
		// The entity count before the barrage lets the bolt checks skip every older entity.
		int entities = kepler.entities().size();
		// No bolt appears in the first 17 ticks; the 18th tick brings all five at once.
		Launcher.tick(17);
		assertTrue(kepler.entities().stream().skip(entities).noneMatch(e -> e instanceof LightningBolt));
		Launcher.tick(1);
		List<Entity> bolts = kepler.entities().stream().skip(entities).filter(e -> e instanceof LightningBolt).toList();
		assertEquals(5, bolts.size());
		for (Entity bolt : bolts) {
			// Each bolt carries the mod's storm lightning name.
			assertEquals("aliencraft_kepler:kepler_storm_lightning", bolt.m_7770_().getString());
			// Each bolt lands within 2 blocks of the stored (0.5, 0.5) on x and z, at y 64 on top
			// of the floor, not where the player now stands.
			assertTrue(Math.abs(bolt.m_20185_() - 0.5D) <= 2.0D && Math.abs(bolt.m_20189_() - 0.5D) <= 2.0D);
			assertEquals(64.0D, bolt.m_20186_());
		}
		// The flag stays set for 16 more ticks and clears on the 17th: 18 + 16 + 1 = 35 ticks
		// after the hit.
		Launcher.tick(16);
		assertTrue(medusomorph.m_20088_().m_135370_(MedusomorphEntity.DATA_attacking));
		Launcher.tick(1);
		assertFalse(medusomorph.m_20088_().m_135370_(MedusomorphEntity.DATA_attacking));
	}
}
