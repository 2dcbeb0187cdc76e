/*
 * Hangs a tree mite six blocks above a Kepler floor and checks how it traps, reels up and bites
 * what is below it, whether a rider or the player. setUp hatches the mite on a block at y 69 and
 * then turns that block to air, so the mite hangs over nothing. It also clears the player's sneak
 * flag and f_20902_. traps() counts MiteTrapEntity in a box around the whole test area, and flag()
 * reads one of the mite's boolean values. Most checks are tied to exact tick counts counted from
 * the catch.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TreeMiteTest {
	/**
	 * The box spans -20 to 20 on x and z and 0 to 100 in height, so it covers the floor, the mite
	 * and the trap.
	 */
	private static final AABB ALL = new AABB(-20, 0, -20, 20, 100, 20);
	private ServerPlayer player;
	private ServerLevel kepler;
	private TreeMiteEntity mite;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 8, 63);
		mite = Hatch.egg(AliencraftKeplerModItems.TREE_MITE_SPAWN_EGG, new BlockPos(0, 69, 0));
		// Removing the block the egg was used on leaves the mite hanging; the second test puts
		// ground back there to see it stop.
		kepler.m_46597_(new BlockPos(0, 69, 0), Blocks.f_50016_.m_49966_());

		player.m_20260_(false);
		player.f_20902_ = 0.0F;
	}

	private boolean flag(net.minecraft.network.syncher.EntityDataAccessor<Boolean> data) {
		return mite.m_20088_().m_135370_(data);
	}

	private int traps() {
		return kepler.m_45976_(MiteTrapEntity.class, ALL).size();
	}

	@Test
	void itTrapsAPlayerBelowReelsThemUpAndBitesThem() {
		// A sneaking player below is only watched; the flag lasts 120 ticks after they are gone.
		player.m_20260_(true);
		Launcher.tick(1);
		// A sneaking player below sets DATA_activetrap without making a trap.
		assertTrue(flag(TreeMiteEntity.DATA_activetrap));
		assertEquals(0, traps());
		// After the player moves 5 blocks aside, the flag holds for 119 ticks and clears on the
		// 120th.
		player.m_6021_(5.5D, 64.0D, 0.5D);
		Launcher.tick(119);
		assertTrue(flag(TreeMiteEntity.DATA_activetrap));
		Launcher.tick(1);
		assertFalse(flag(TreeMiteEntity.DATA_activetrap));
		player.m_20260_(false);
		// Standing under the mite without sneaking puts the player in a trap owned by this mite
		// after one tick.
		player.m_6021_(0.5D, 64.0D, 0.5D);
		Launcher.tick(1);
		MiteTrapEntity trap = (MiteTrapEntity) player.m_20202_();
		assertTrue(trap.isOwnedBy(mite));
		assertEquals(1, traps());
		int t = 0;
		// Waits at most 60 ticks for the trap to hand the player over to the mite.
		while (player.m_20202_() == trap && t++ < 60)
			Launcher.tick(1);
		assertSame(mite, player.m_20202_());
		assertTrue(trap.m_213877_());
		assertTrue(flag(TreeMiteEntity.DATA_AttackAnimation));
		// The caught player rides the mite at y 69.75.
		assertEquals(69.75D, player.m_20186_(), 1.0E-9D);
		// Two ticks after the catch, health is still at least 18; the third tick sets it to 5.
		Launcher.tick(2);
		assertTrue(player.m_21223_() >= 18.0F);
		Launcher.tick(1);
		assertEquals(5.0F, player.m_21223_());
		// A creative passenger is not eaten; the bite animation ends 26 ticks after the catch.
		player.m_143403_(GameType.CREATIVE);
		// 2 + 1 + 22 + 1 ticks make up the 26 ticks after the catch.
		Launcher.tick(22);
		assertTrue(flag(TreeMiteEntity.DATA_AttackAnimation));
		Launcher.tick(1);
		assertFalse(flag(TreeMiteEntity.DATA_AttackAnimation));
		assertFalse(flag(TreeMiteEntity.DATA_currentlyattacking));
		assertEquals(5.0F, player.m_21223_());

		// A trap whose mite is gone lets go.
		player.m_8127_();
		player.m_143403_(GameType.SURVIVAL);
		player.m_6021_(0.5D, 64.0D, 0.5D);
		// A new trap forms; once the mite is removed, the next tick frees the player and the trap
		// is gone.
		Launcher.tick(1);
		assertInstanceOf(MiteTrapEntity.class, player.m_20202_());
		mite.m_146870_();
		Launcher.tick(1);
		assertNull(player.m_20202_());
		assertEquals(0, traps());
	}

	@Test
	void itEatsItsPassengerWhileAPlayerIsNearAndHangsOnlyOverAir() {
		Zombie zombie = EntityType.f_20501_.m_20615_(kepler);
		ItemStack helmet = new ItemStack(new Item(new Item.Properties().m_41503_(100)));
		zombie.m_8061_(EquipmentSlot.HEAD, helmet);
		kepler.m_7967_(zombie);
		zombie.m_7998_(mite, true);
		// With the player 6 blocks away, the rider is left alone for 5 ticks.
		player.m_6021_(6.5D, 64.0D, 0.5D);
		Launcher.tick(5);
		assertFalse(flag(TreeMiteEntity.DATA_currentlyattacking));
		assertEquals(20.0F, zombie.m_21223_());
		// From (4.5, 66) the player is near enough: within 30 ticks the mite eats, hurting the
		// zombie and its helmet and adding a blood burst of 50.
		player.m_6021_(4.5D, 66.0D, 0.5D);
		int particles = kepler.spawnedParticles().size();
		Launcher.tick(30);
		assertTrue(flag(TreeMiteEntity.DATA_currentlyattacking));
		assertTrue(zombie.m_21223_() < 20.0F);
		assertTrue(helmet.m_41773_() > 0);
		assertTrue(kepler.spawnedParticles().subList(particles, kepler.spawnedParticles().size()).stream()
				.anyMatch(p -> p.type() == AliencraftKeplerModParticleTypes.BLOOD_PARTICLE.get() && p.count() == 50));
		// The rider sits 0.25 below the mite.
		assertEquals(zombie.m_20186_(), mite.m_20186_() - 0.25D, 1.0E-9D);

		// Over air m_20068_ is true. Ground put back at y 69 makes it false within a tick and
		// gives the mite the effect f_19620_.
		assertTrue(mite.m_20068_());
		kepler.m_46597_(new BlockPos(0, 69, 0), Hatch.GROUND.m_49966_());
		Launcher.tick(1);
		assertFalse(mite.m_20068_());
		assertTrue(mite.m_21023_(MobEffects.f_19620_));
	}

	@Test
	void itShrugsOffFallsAndKeepsItsFlagsOverAReload() {
		// A refused damage type returns false. The player's 5 damage lands, leaving 25 health, and
		// the mite plays mite_hit.
		assertFalse(mite.m_6469_(kepler.m_269111_().m_269079_(DamageTypes.f_268671_), 5.0F));
		assertTrue(mite.m_6469_(kepler.m_269111_().m_269075_(player), 5.0F));
		assertEquals(25.0F, mite.m_21223_());
		assertTrue(kepler.playedSounds().stream().anyMatch(s -> s.source() == mite && s.sound().m_11660_().toString().equals("aliencraft_kepler:mite_hit")));

		// Sneaking below for one tick raises the trap flag before the save. The loaded copy keeps
		// the flag and has no attack animation.
		player.m_20260_(true);
		Launcher.tick(1);
		CompoundTag tag = new CompoundTag();
		mite.m_20223_(tag);
		mite.m_146870_();
		TreeMiteEntity loaded = (TreeMiteEntity) kepler.loadEntity(tag);
		assertTrue(loaded.m_20088_().m_135370_(TreeMiteEntity.DATA_activetrap));
		assertFalse(loaded.m_20088_().m_135370_(TreeMiteEntity.DATA_AttackAnimation));
		player.m_20260_(false);
	}
}
