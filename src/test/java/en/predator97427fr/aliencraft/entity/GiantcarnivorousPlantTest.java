/*
 * Drives a giant carnivorous plant, hatched from its spawn egg on a Kepler floor, through whole
 * server ticks and checks what it shows afterwards. Before each test, setUp resets the test world,
 * lays a 25 by 25 floor at height 63 and hatches a fresh plant at (5, 63, 0), so no test sees
 * another's plant. state() reads DATA_TransitionToPlay. The tests expect it to go 0, 1, 3 while a
 * survival player is near, and 2, 0 once the player leaves. sounds() counts played sounds by id,
 * so each check compares a count taken before a tick with the count after it.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GiantcarnivorousPlantTest {
	private ServerPlayer player;
	private ServerLevel kepler;
	private GiantcarnivorousPlantEntity plant;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 12, 63);
		plant = Hatch.egg(AliencraftKeplerModItems.GIANTCARNIVOROUS_PLANT_SPAWN_EGG, new BlockPos(5, 63, 0));
	}

	private int state() {
		return plant.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_TransitionToPlay);
	}

	private long sounds(String id) {
		// Entries with no sound event are skipped, and the id gets the mod's namespace in front,
		// so sounds("flower_opening") counts only aliencraft_kepler:flower_opening.
		return kepler.playedSounds().stream().filter(s -> s.sound() != null && s.sound().m_11660_().toString().equals("aliencraft_kepler:" + id)).count();
	}

	@Test
	void itOpensForANearbyPlayerBitesWhileOpenAndClosesWhenAlone() {
		// The player stands a few blocks west of the plant, on the same row at z 0.5.
		player.m_6021_(2.5D, 64.0D, 0.5D);
		player.m_143403_(GameType.CREATIVE);
		// A creative player in range leaves the state at 0, so this first tick shows creative
		// players are ignored.
		Launcher.tick(1);
		assertEquals(0, state());
		player.m_143403_(GameType.SURVIVAL);
		// The count is taken before the tick, so the next checks prove that the change to 1 played
		// exactly one opening sound.
		long opened = sounds("flower_opening");
		Launcher.tick(1);
		assertEquals(1, state());
		assertEquals(opened + 1, sounds("flower_opening"));
		// The yaw is wrapped into one turn, so a plant that turned toward the player to its west
		// reads 90 within half a degree.
		assertEquals(90.0F, net.minecraft.util.Mth.m_14177_(plant.m_146908_()), 0.5F);
		// Opening lasts 20 ticks: after 19 more ticks the state is still 1 with no target, and the
		// 20th tick moves it to 3.
		Launcher.tick(19);
		assertEquals(1, state());
		assertNull(plant.m_5448_());
		Launcher.tick(1);
		assertEquals(3, state());
		// The target is set one tick after state 3, not on the same tick.
		Launcher.tick(1);
		assertSame(player, plant.m_5448_());
		// Waits at most 25 ticks for DATA_isattacking and stops as soon as it is set.
		for (int t = 0; t < 25 && !plant.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_isattacking); t++)
			Launcher.tick(1);
		assertTrue(plant.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_isattacking));

		long closed = sounds("flower_closing");
		// At x 12.5, about seven blocks east, the player counts as gone: one tick later the state
		// is 2 and one closing sound has played.
		player.m_6021_(12.5D, 64.0D, 0.5D);
		Launcher.tick(1);
		assertEquals(2, state());
		assertEquals(closed + 1, sounds("flower_closing"));
		// Closing also takes 20 ticks, after which the state is back at 0 and m_5448_ is null
		// again.
		Launcher.tick(20);
		assertEquals(0, state());
		assertNull(plant.m_5448_());
	}

	@Test
	void itChewsOnWhateverRidesItAndItsArmour() {
		Zombie zombie = EntityType.f_20501_.m_20615_(kepler);
		// The item is given a durability of 100, so wear on it shows as a value above 0.
		ItemStack helmet = new ItemStack(new Item(new Item.Properties().m_41503_(100)));
		zombie.m_8061_(EquipmentSlot.HEAD, helmet);
		kepler.m_7967_(zombie);
		// m_7998_ with true puts the zombie on the plant before any tick runs.
		zombie.m_7998_(plant, true);
		// Within 30 ticks the plant must raise DATA_playergrabbed and hurt both the zombie, below
		// its 20 health, and its helmet.
		Launcher.tick(30);
		assertTrue(plant.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_playergrabbed));
		assertTrue(zombie.m_21223_() < 20.0F);
		assertTrue(helmet.m_41773_() > 0);
		// Once the zombie dismounts, the flag clears within one tick.
		zombie.m_8127_();
		Launcher.tick(1);
		assertFalse(plant.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_playergrabbed));
	}

	@Test
	void itsColourDependsOnTheWorldAndItShrugsOffCactiAndDrowning() {
		Set<Integer> colours = new HashSet<>();
		for (int i = 0; i < 40; i++)
			colours.add(Hatch.<GiantcarnivorousPlantEntity>egg(AliencraftKeplerModItems.GIANTCARNIVOROUS_PLANT_SPAWN_EGG, new BlockPos(-5, 63, 5)).m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_color_variant));
		assertEquals(Set.of(1, 2), colours);
		// Both environmental damage types are refused: m_6469_ returns false.
		assertFalse(plant.m_6469_(kepler.m_269111_().m_269079_(DamageTypes.f_268585_), 5.0F));
		assertFalse(plant.m_6469_(kepler.m_269111_().m_269079_(DamageTypes.f_268722_), 5.0F));
		long hurt = sounds("carniplant_hurt");
		// A player's hit lands and plays exactly one carniplant_hurt sound.
		assertTrue(plant.m_6469_(kepler.m_269111_().m_269075_(player), 5.0F));
		assertEquals(hurt + 1, sounds("carniplant_hurt"));

		// Saved while it opens for a near player, it loads closed and opens again, with its sound.
		player.m_6021_(2.5D, 64.0D, 0.5D);
		// Three ticks put the plant in opening state 1 before it is saved.
		Launcher.tick(3);
		assertEquals(1, state());
		CompoundTag tag = new CompoundTag();
		plant.m_20223_(tag);
		// The saved plant is removed, so only the loaded copy ticks from here.
		plant.m_146870_();
		long opened = sounds("flower_opening");
		GiantcarnivorousPlantEntity loaded = (GiantcarnivorousPlantEntity) kepler.loadEntity(tag);
		// The loaded plant starts closed and has to open all over again: 21 ticks reach state 3
		// and add one opening sound.
		Launcher.tick(21);
		assertEquals(3, loaded.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_TransitionToPlay));
		assertEquals(opened + 1, sounds("flower_opening"));
		// The colour variant survives the save and load.
		assertEquals(plant.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_color_variant), loaded.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_color_variant));

		// The player moves to the overworld and a plant is hatched there, which shows the colour
		// depends on the world: outside Kepler it is 0.
		player.m_8999_(TestWorld.overworld(), 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		Hatch.floor(TestWorld.overworld(), 2, 63);
		GiantcarnivorousPlantEntity home = Hatch.egg(AliencraftKeplerModItems.GIANTCARNIVOROUS_PLANT_SPAWN_EGG, new BlockPos(1, 63, 0));
		assertEquals(0, home.m_20088_().m_135370_(GiantcarnivorousPlantEntity.DATA_color_variant));
	}
}
