/*
 * Checks the aegis mount in a test world: taming with fern branches, the owner's heal, ride and
 * sit clicks, the rider's steering and jumps, goal choice, breeding and what survives a save.
 * setUp hatches one aegis over a floor, seeds its random and gives the player 64 branches. Before
 * a taming click, nextTaming reseeds that random so the 1-in-3 roll comes out as wanted. A static
 * listener cancels taming events while refuseTaming is set, which lets the first test block a roll
 * that succeeded.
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
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AegisTest {
	/**
	 * Read by the static taming listener; because it is static, a test that sets it must clear it
	 * again.
	 */
	private static boolean refuseTaming;
	private ServerPlayer player;
	private ServerLevel kepler;
	private AegisEntity aegis;

	static {
		// Registered once when the class loads, and it stays for every test.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, AnimalTameEvent.class, event -> event.setCanceled(refuseTaming));
	}

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 8, 63);
		aegis = Hatch.egg(AliencraftKeplerModItems.AEGIS_SPAWN_EGG, new BlockPos(2, 63, 0));
		// Its own rolls (grazing 1 tick in 400) follow a fixed seed, so a run repeats.
		aegis.m_217043_().m_188584_(1L);
		hold(AliencraftKeplerModItems.ALIEN_FERN_BRANCH.get(), 64);

		player.m_20260_(false);
		// No sneaking and no forward input, so clicks and riding start from rest.
		player.f_20902_ = 0.0F;
	}

	private void hold(Item item, int count) {
		// Null stands for an empty hand.
		player.m_21008_(InteractionHand.MAIN_HAND, item == null ? ItemStack.f_41583_ : new ItemStack(item, count));
	}

	private void click(AegisEntity target) {
		player.m_36157_(target, InteractionHand.MAIN_HAND);
	}

	/** Seeds the aegis so that its next taming roll (1 in 3) succeeds or fails. */
	private static void nextTaming(AegisEntity target, boolean succeeds) {
		RandomSource random = target.m_217043_();
		// Tries seeds from 0 up and stops at the first whose first draw below 3 is zero exactly
		// when succeeds is true, then reseeds so the next draw repeats it; the == chain compares
		// left to right. This relies on the taming roll being the next draw from that random.
		for (long seed = 0; ; seed++) {
			random.m_188584_(seed);
			if (random.m_188503_(3) == 0 == succeeds) {
				random.m_188584_(seed);
				return;
			}
		}
	}

	private void tame(AegisEntity target) {
		hold(AliencraftKeplerModItems.ALIEN_FERN_BRANCH.get(), 64);
		nextTaming(target, true);
		click(target);
	}

	private boolean flag(net.minecraft.network.syncher.EntityDataAccessor<Boolean> data) {
		return aegis.m_20088_().m_135370_(data);
	}

	private boolean running(Class<?> goal) {
		// Looks only at goals the selector is running now, not at goals that are just registered.
		return aegis.f_21345_.m_25386_().anyMatch(g -> goal.isInstance(g.m_26015_()));
	}

	@Test
	void fernBranchesTameItTheOwnerHealsRidesAndSeatsIt() {
		nextTaming(aegis, false);
		// A failed roll uses up one branch.
		click(aegis);
		refuseTaming = true;
		nextTaming(aegis, true);
		// A roll that succeeds but is cancelled by the listener uses another branch, so 62 are
		// left and the aegis stays wild.
		click(aegis);
		refuseTaming = false;
		assertFalse(aegis.m_21824_());
		assertEquals(62, player.m_21205_().m_41613_());
		assertTrue(aegis.m_21532_());
		nextTaming(aegis, true);
		// A roll that succeeds and is not cancelled makes the player owner, uses a third branch
		// and does not mount.
		click(aegis);
		assertTrue(aegis.m_21830_(player));
		assertEquals(61, player.m_21205_().m_41613_());
		assertNull(player.m_20202_());

		// Hurt, the owner's branch (no food) heals 4; the empty hand gets the owner on.
		aegis.m_21153_(20.0F);
		click(aegis);
		assertEquals(24.0F, aegis.m_21223_());
		assertEquals(60, player.m_21205_().m_41613_());
		hold(null, 0);
		click(aegis);
		assertSame(aegis, player.m_20202_());
		// A sneaking click seats it and the owner gets off; seated it takes no rider; another stands it up.
		player.m_20260_(true);
		// A sneaking click on the ridden aegis seats it and dismounts the owner.
		click(aegis);
		assertNull(player.m_20202_());
		assertTrue(flag(AegisEntity.DATA_sitting));
		player.m_20260_(false);
		click(aegis);
		assertNull(player.m_20202_());
		player.m_20260_(true);
		click(aegis);
		player.m_20260_(false);
		assertFalse(flag(AegisEntity.DATA_sitting));

		// Owned by someone else it is no mount for this player.
		CompoundTag tag = new CompoundTag();
		aegis.m_20223_(tag);
		// The saved owner is rewritten with a random id and the original is discarded, so loading
		// the tag gives a tamed aegis that belongs to someone else.
		tag.m_128362_("Owner", java.util.UUID.randomUUID());
		aegis.m_146870_();
		AegisEntity other = (AegisEntity) kepler.loadEntity(tag);
		assertTrue(other.m_21824_());
		click(other);
		assertNull(player.m_20202_());
	}

	@Test
	void theRiderSteersItAndChargesItsJumps() {
		tame(aegis);
		hold(null, 0);
		// An empty-hand click by the owner mounts.
		click(aegis);
		player.m_146922_(90.0F);
		player.m_146926_(40.0F);
		player.f_20902_ = 1.0F;
		double x = aegis.m_20185_();
		Launcher.tick(1);
		// The aegis takes the rider's yaw and half the pitch, so 40 becomes 20.
		assertEquals(90.0F, aegis.m_146908_());
		assertEquals(20.0F, aegis.m_146909_());
		assertEquals(90.0F, aegis.f_20883_);
		// With forward input 1 at yaw 90 it moves 0.3 toward −x in one tick.
		assertEquals(x - 0.3D, aegis.m_20185_(), 1.0E-6D);
		// The rider sits 1.6 above the aegis.
		assertEquals(aegis.m_20186_() + 1.6D, player.m_20186_(), 1.0E-6D);
		Launcher.tick(2);
		// Running is set after steady forward movement and clears within ten ticks of stopping.
		assertTrue(flag(AegisEntity.DATA_running));
		player.f_20902_ = 0.0F;
		Launcher.tick(10);
		assertFalse(flag(AegisEntity.DATA_running));

		// A jump charged to 85 % or more goes 0.85 up, less 0.5; none in the air; the flag lasts at most 31 ticks.
		player.startRidingJump(90);
		assertEquals(0.85D, aegis.m_20184_().f_82480_, 1.0E-9D);
		assertTrue(flag(AegisEntity.DATA_jumping));
		Launcher.tick(1);
		// Still in the air one tick later, a new jump leaves the vertical speed as it was.
		player.startRidingJump(50);
		assertEquals(0.85D, aegis.m_20184_().f_82480_, 1.0E-9D);
		Launcher.tick(29);
		assertTrue(flag(AegisEntity.DATA_jumping));
		// Thirty ticks after the jump the flag is still set, and on the thirty-first it clears.
		Launcher.tick(1);
		assertFalse(flag(AegisEntity.DATA_jumping));
		aegis.m_20256_(Vec3.f_82478_);
		// Put back on the ground at rest so that a jump is allowed again; a charge of 50 is below
		// 85 % and gives 0.5.
		aegis.m_6021_(aegis.m_20185_(), 64.0D, aegis.m_20189_());
		Launcher.tick(1);
		player.startRidingJump(50);
		assertEquals(0.5D, aegis.m_20184_().f_82480_, 1.0E-9D);
	}

	@Test
	void itShiesFollowsFruitPanicsBreedsAndKeepsItsStateOverAReload() {
		// Natural spawning is allowed at y 30 but not at y 29.
		assertTrue(SpawnPlacements.m_217074_(aegis.m_6095_(), kepler, MobSpawnType.NATURAL, new BlockPos(0, 30, 0), kepler.m_213780_()));
		assertFalse(SpawnPlacements.m_217074_(aegis.m_6095_(), kepler, MobSpawnType.NATURAL, new BlockPos(0, 29, 0), kepler.m_213780_()));
		// A wild aegis shies away from a player within 10 blocks, unless the player sneaks; fruit tempts it.
		player.m_6021_(6.5D, 64.0D, 0.5D);
		player.m_20260_(true);
		Launcher.tick(1);
		assertFalse(running(AvoidEntityGoal.class));
		player.m_20260_(false);
		Launcher.tick(1);
		assertTrue(running(AvoidEntityGoal.class));
		hold(AliencraftKeplerModItems.ALIEN_FRUIT.get(), 1);
		player.m_20260_(true);
		// Sneaking with fruit in hand tempts it rather than scaring it.
		Launcher.tick(2);
		assertTrue(running(TemptGoal.class));
		player.m_20260_(false);

		// A fall only makes it rear; a hit hurts it, and it rears and panics.
		assertFalse(aegis.m_6469_(kepler.m_269111_().m_269079_(DamageTypes.f_268671_), 5.0F));
		assertTrue(flag(AegisEntity.DATA_cabrage));
		assertEquals(30.0F, aegis.m_21223_());
		Launcher.tick(20);
		assertFalse(flag(AegisEntity.DATA_cabrage));
		assertTrue(aegis.m_6469_(kepler.m_269111_().m_269075_(player), 3.0F));
		Launcher.tick(1);
		// After a hit from the player, panic runs and tempting stops.
		assertTrue(running(PanicGoal.class));
		assertFalse(running(TemptGoal.class));

		// Two tame aegis fed at full health breed a baby aegis.
		AegisEntity mate = Hatch.egg(AliencraftKeplerModItems.AEGIS_SPAWN_EGG, new BlockPos(3, 63, 1));
		tame(aegis);
		tame(mate);
		// At full health the branch clicks feed both aegis for breeding, and neither click mounts
		// the owner.
		aegis.m_21153_(30.0F);
		click(aegis);
		click(mate);
		assertNull(player.m_20202_());
		AABB all = new AABB(-20, 0, -20, 20, 100, 20);
		// Allows up to 400 ticks for the pair to breed, stopping once three aegis are in the box.
		for (int t = 0; t < 400 && kepler.m_45976_(AegisEntity.class, all).size() < 3; t++)
			Launcher.tick(1);
		List<AegisEntity> herd = kepler.m_45976_(AegisEntity.class, all);
		assertEquals(3, herd.size());
		assertTrue(herd.stream().anyMatch(AegisEntity::m_6162_));

		CompoundTag tag = new CompoundTag();
		// Sitting is saved under the key Datasitting, while jumping is not kept over a reload.
		aegis.m_20088_().m_135381_(AegisEntity.DATA_sitting, true);
		aegis.m_20088_().m_135381_(AegisEntity.DATA_jumping, true);
		aegis.m_20223_(tag);
		assertTrue(tag.m_128471_("Datasitting"));
		aegis.m_146870_();
		AegisEntity loaded = (AegisEntity) kepler.loadEntity(tag);
		assertTrue(loaded.m_21830_(player));
		assertTrue(loaded.m_20088_().m_135370_(AegisEntity.DATA_sitting));
		assertFalse(loaded.m_20088_().m_135370_(AegisEntity.DATA_jumping));
		// The colour variant is kept over the reload.
		assertEquals(aegis.m_20088_().m_135370_(AegisEntity.DATA_color_variants), loaded.m_20088_().m_135370_(AegisEntity.DATA_color_variants));
	}
}
