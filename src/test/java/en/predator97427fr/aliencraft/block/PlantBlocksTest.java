/*
 * Exercises the carnivorous plant and crawling lily blocks in Kepler through the test launcher.
 * The open plant closes on a player but not on a zombie. It holds the player at its centre using
 * persistent-data tags, and frees them when the block goes or they change dimension. The closed
 * plant reopens after 400 ticks and answers a click. The lily tests cover climbing growth, flower
 * regrowth after trimming, and the drops from breaking flowers and stems.
 */
package en.predator97427fr.aliencraft.block;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlocks;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlantBlocksTest {
	/**
	 * The plant, the closed plant and the lily sit apart so that one test's blocks do not touch
	 * another's.
	 */
	private static final BlockPos PLANT = new BlockPos(10, 64, -3);
	private static final BlockPos CLOSED = new BlockPos(12, 64, -3);
	private static final BlockPos LILY = new BlockPos(20, 64, 20);
	private ServerPlayer player;
	private ServerLevel kepler;
	private Block open;
	private Block closed;
	private Block lily;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		open = AliencraftKeplerModBlocks.CARNIVOROUS_PLANT.get();
		closed = AliencraftKeplerModBlocks.SMALL_CARNIVOROUS_PLANT_CLOSED.get();
		lily = AliencraftKeplerModBlocks.CRAWLING_LILY.get();
	}

	@AfterEach
	void tearDown() {
		// Clears every block in the box from the plant column to the lily column, y 60 to 70, so
		// blocks placed here do not carry into the next test.
		for (BlockPos pos : BlockPos.m_121976_(PLANT.m_123341_(), 60, PLANT.m_123343_(), LILY.m_123341_(), 70, LILY.m_123343_()))
			kepler.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	private List<ItemEntity> drops() {
		// A box 200 wide around the origin that holds every test position, so any dropped item is
		// counted.
		return kepler.m_45976_(ItemEntity.class, new net.minecraft.world.phys.AABB(-100, 0, -100, 100, 200, 100));
	}

	@Test
	void theOpenPlantClosesOnAPlayerAndTheClosedOneHoldsThemUntilItGoes() {
		kepler.m_7731_(PLANT, open.m_49966_(), 3);
		// The zombie is placed at the plant's centre for two ticks, yet the block stays open.
		Zombie zombie = EntityType.f_20501_.m_20615_(kepler);
		zombie.m_6034_(10.5D, 64.0D, -2.5D);
		kepler.m_7967_(zombie);
		Launcher.tick(2);
		assertSame(open, kepler.m_8055_(PLANT).m_60734_(), "a zombie does not close it");

		player.m_6021_(10.2D, 64.0D, -2.8D);
		Launcher.tick(2);
		assertSame(closed, kepler.m_8055_(PLANT).m_60734_());
		// The player, placed off-centre at (10.2, -2.8), is moved to the block centre (10.5,
		// -2.5).
		assertEquals(new Vec3(10.5D, 64.0D, -2.5D), player.m_20182_());
		assertTrue(player.getPersistentData().m_128471_("AliencraftKeplerCarnivorousTrapActive"));
		// The trap stores the plant position as a packed long and the dimension id as a string,
		// next to the active flag.
		assertEquals(PLANT.m_121878_(), player.getPersistentData().m_128454_("AliencraftKeplerCarnivorousTrapBlockPos"));
		assertEquals("aliencraft_kepler:kepler_22b", player.getPersistentData().m_128461_("AliencraftKeplerCarnivorousTrapDimension"));
		assertFalse(zombie.getPersistentData().m_128441_("AliencraftKeplerCarnivorousTrapActive"));

		player.m_20334_(0.4D, 0.0D, 0.0D);
		// The client input's two fields set here model the player pushing to move.
		Input input = Minecraft.m_91087_().f_91074_.f_108618_;
		input.f_108567_ = 1.0F;
		input.f_108572_ = true;
		Launcher.tick(1);
		// Velocity and input are both cancelled: the position stays put, and the two input fields
		// go back to 0 and false.
		assertEquals(new Vec3(10.5D, 64.0D, -2.5D), player.m_20182_());
		assertEquals(0.0F, input.f_108567_);
		assertFalse(input.f_108572_);

		((Container) kepler.m_7702_(PLANT)).m_6836_(0, new ItemStack(AliencraftKeplerModItems.GUARDIAN_SOUL.get(), 64));
		assertEquals(2, closed.m_6782_(kepler.m_8055_(PLANT), kepler, PLANT));
		// Changing only FACING keeps the trap and drops nothing. Replacing the block with air ends
		// the trap and drops the stored 64 souls.
		kepler.m_7731_(PLANT, kepler.m_8055_(PLANT).m_61124_(SmallCarnivorousPlantClosedBlock.FACING, Direction.EAST), 3);
		assertTrue(player.getPersistentData().m_128471_("AliencraftKeplerCarnivorousTrapActive"), "a state change keeps the trap");
		assertTrue(drops().isEmpty());
		kepler.m_7731_(PLANT, Blocks.f_50016_.m_49966_(), 3);
		assertFalse(player.getPersistentData().m_128441_("AliencraftKeplerCarnivorousTrapActive"));
		assertEquals(64, drops().get(0).m_32055_().m_41613_());
		player.m_20334_(0.4D, 0.0D, 0.0D);
		Launcher.tick(1);
		// Once freed, a 0.4 velocity carries the player from 10.5 to 10.9 in one tick.
		assertEquals(10.9D, player.m_20185_(), 1.0E-9);

		kepler.m_7731_(PLANT, closed.m_49966_(), 3);
		// Standing at the centre of a placed closed plant traps the player again within one tick.
		player.m_6021_(10.5D, 64.0D, -2.5D);
		Launcher.tick(1);
		assertTrue(player.getPersistentData().m_128471_("AliencraftKeplerCarnivorousTrapActive"));
		// Moving the player to the overworld at the same coordinates clears the trap flag on the
		// next tick.
		player.m_8999_(TestWorld.overworld(), 10.5D, 64.0D, -2.5D, 0.0F, 0.0F);
		Launcher.tick(1);
		assertFalse(player.getPersistentData().m_128441_("AliencraftKeplerCarnivorousTrapActive"), "another dimension frees the player");
	}

	@Test
	void theClosedPlantReopensAfterTwentySecondsAndAnswersARightClick() {
		kepler.m_7731_(CLOSED, closed.m_49966_(), 3);
		// 399 ticks are one short of the 400 that twenty seconds come to, so the block is still
		// closed.
		Launcher.tick(399);
		assertSame(closed, kepler.m_8055_(CLOSED).m_60734_());
		// An empty-hand click on the closed plant is consumed, and the last sound played is the
		// hurt sound from the right-click procedure.
		InteractionResult used = player.f_8941_.m_7179_(player, kepler, ItemStack.f_41583_, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(CLOSED), Direction.UP, CLOSED, false));
		assertEquals(InteractionResult.CONSUME, used);
		assertEquals("aliencraft_kepler:carniplant_hurt", kepler.playedSounds().get(kepler.playedSounds().size() - 1).sound().m_11660_().toString());
		// Pick-block on the closed plant gives the open plant's item.
		assertSame(open.m_5456_(), closed.getCloneItemStack(kepler.m_8055_(CLOSED), null, kepler, CLOSED, player).m_41720_());
		Launcher.tick(1);
		assertSame(open.m_49966_(), kepler.m_8055_(CLOSED));

		kepler.m_7731_(CLOSED, closed.m_49966_(), 3);
		Block sand = AliencraftKeplerModBlocks.KEPLER_SAND.get();
		// A closed plant replaced by sand must stay sand through 400 ticks, so a pending reopen
		// has to check the block first.
		kepler.m_7731_(CLOSED, sand.m_49966_(), 3);
		Launcher.tick(400);
		assertSame(sand, kepler.m_8055_(CLOSED).m_60734_(), "a replaced plant does not reopen");
	}

	private BlockState lilyAt(BlockPos pos) {
		return kepler.m_8055_(pos);
	}

	@Test
	void theLilyClimbsAndATrimmedFlowerGrowsBack() {
		kepler.m_7731_(LILY, lily.m_49966_(), 3);
		int ticks = 0;
		// Ticks until a lily block appears above. The cap of 300000 makes a plant that never grows
		// fail the assertion instead of looping forever.
		while (!lilyAt(LILY.m_7494_()).m_60713_(lily) && ticks++ < 300000)
			Launcher.tick(1);
		assertTrue(lilyAt(LILY.m_7494_()).m_60713_(lily), "grew within " + ticks + " ticks");
		// Growth turns the lower block into a stem and the new one into a top flower.
		assertEquals("stem", lilyAt(LILY).m_61143_(CrawlingLilyBlock.STATE).toString());
		assertEquals("top_flower", lilyAt(LILY.m_7494_()).m_61143_(CrawlingLilyBlock.STATE).toString());

		kepler.m_7731_(LILY.m_7494_(), AliencraftKeplerModBlocks.KEPLER_SAND.get().m_49966_(), 3);
		// Sand covers the top and the lily is marked trimmed. One tick later it is a top, with
		// flower_trimmed recorded in its block entity data.
		kepler.m_7731_(LILY, lily.m_49966_().m_61124_(CrawlingLilyBlock.TRIMMED, true), 3);
		Launcher.tick(1);
		assertEquals("top", lilyAt(LILY).m_61143_(CrawlingLilyBlock.STATE).toString());
		assertTrue(kepler.m_7702_(LILY).getPersistentData().m_128471_("flower_trimmed"));
		ticks = 0;
		// Regrowth is awaited the same way, until TRIMMED clears and the flag is false again.
		while (lilyAt(LILY).m_61143_(CrawlingLilyBlock.TRIMMED) && ticks++ < 300000)
			Launcher.tick(1);
		assertEquals("top_flower", lilyAt(LILY).m_61143_(CrawlingLilyBlock.STATE).toString(), "regrew within " + ticks + " ticks");
		assertFalse(kepler.m_7702_(LILY).getPersistentData().m_128471_("flower_trimmed"));
	}

	@Test
	void breakingTheFlowerDropsShootsAndTrimsTheLilyBelow() {
		int lilies = 0;
		// Sixty breaks of a flower standing on a lily. Each break must trim the lily below and
		// drop one or two shoots.
		for (int i = 0; i < 60; i++) {
			drops().forEach(ItemEntity::m_146870_);
			kepler.m_7731_(LILY, lily.m_49966_(), 3);
			kepler.m_7731_(LILY.m_7494_(), lily.m_49966_(), 3);
			assertTrue(player.f_8941_.m_9280_(LILY.m_7494_()));
			assertTrue(lilyAt(LILY).m_61143_(CrawlingLilyBlock.TRIMMED));
			long shoots = drops().stream().filter(e -> e.m_32055_().m_150930_(AliencraftKeplerModItems.CRAWLING_LILY_SHOOTS.get())).count();
			assertTrue(shoots == 1 || shoots == 2, "shoots " + shoots);
			// Every other drop counts as a lily item. The 5 to 35 window out of 60 bounds how
			// often a lily drops.
			lilies += drops().size() - (int) shoots;
		}
		assertTrue(lilies > 5 && lilies < 35, "lily dropped " + lilies + " times in 60");

		drops().forEach(ItemEntity::m_146870_);
		// Three lilies stacked; after one tick the middle one is a stem.
		kepler.m_7731_(LILY.m_7495_(), lily.m_49966_(), 3);
		kepler.m_7731_(LILY.m_7494_(), lily.m_49966_(), 3);
		Launcher.tick(1);
		assertEquals("stem", lilyAt(LILY).m_61143_(CrawlingLilyBlock.STATE).toString());
		// Breaking the stem drops no shoots but passes the trim to the lily below it.
		player.f_8941_.m_9280_(LILY);
		assertTrue(drops().stream().noneMatch(e -> e.m_32055_().m_150930_(AliencraftKeplerModItems.CRAWLING_LILY_SHOOTS.get())), "a stem drops no shoots");
		assertTrue(lilyAt(LILY.m_7495_()).m_61143_(CrawlingLilyBlock.TRIMMED), "a trimmed lily passes the trim down");
	}
}
