/*
 * Exercises the flamethrower end to end on the Kepler level. Holding use drains fuel, stored as
 * item damage, and pulses fire damage into a cone; an empty gauge reloads from fuel items; firing
 * emits client particles; and flames entities burn the mobs and blocks they reach. Each test
 * starts from Hands.reset, drives time with Launcher.tick and reads the results back. Hurt events
 * collect in one static list that setUp empties, so index 0 is the first hurt of the current test.
 */
package en.predator97427fr.aliencraft.item;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.client.particle.FlamethrowerFireParticle;
import en.predator97427fr.aliencraft.client.particle.FlamethrowerParticleEmitter;
import en.predator97427fr.aliencraft.entity.FlamesEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlocks;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.init.FlamethrowerParticleTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FlamethrowerTest {
	/**
	 * Holds the damage source of each LivingHurtEvent posted since the last setUp, in posting
	 * order. It is static because the listener that fills it is registered once for the class.
	 */
	private static final List<DamageSource> HURTS = new ArrayList<>();

	static {
		// A static block runs once per class load, so one listener serves every test. With
		// receiveCancelled set to false, cancelled hurt events are not recorded.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, event -> HURTS.add(event.getSource()));
	}

	private ServerPlayer player;
	private ServerLevel kepler;
	private Item flamethrower;

	@BeforeEach
	void setUp() {
		player = Hands.reset();
		kepler = TestWorld.kepler();
		flamethrower = AliencraftKeplerModItems.FLAMETHROWER.get();
		// The listener outlives each test, so without this clear HURTS.get(0) could return a
		// source left over from an earlier test.
		HURTS.clear();
	}

	/**
	 * Returns the block type at (x, y, z) in the Kepler level; the asserts use it to see what the
	 * flames turned blocks into.
	 */
	private Block block(int x, int y, int z) {
		return kepler.m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	@Test
	void holdingUseDrainsFuelAndPulsesDamageIntoTheCone() {
		ItemStack stack = Hands.hold(player, flamethrower);
		// Two zombies stand in front of the player at z = 6 and one behind at z = -4. The one at x
		// = 1 gets an effect under which the test expects it to take no fire damage at all.
		Zombie zombie = Hands.spawn(EntityType.f_20501_, 0, 64, 6);
		Zombie resistant = Hands.spawn(EntityType.f_20501_, 1, 64, 6);
		resistant.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 600));
		Zombie behind = Hands.spawn(EntityType.f_20501_, 0, 64, -4);
		// Builds a wall of three columns at z = 9, from y = 63 to 66. The x = 0 column is expected
		// to turn to ash, while the x = 1 and x = -1 columns stay unchanged.
		for (int y = 63; y <= 66; y++) {
			kepler.m_46597_(new BlockPos(0, y, 9), Blocks.f_50493_.m_49966_());
			kepler.m_46597_(new BlockPos(1, y, 9), Blocks.f_50069_.m_49966_());
			kepler.m_46597_(new BlockPos(-1, y, 9), Blocks.f_50752_.m_49966_());
		}
		assertEquals(InteractionResult.CONSUME, Hands.use(player, flamethrower));
		Launcher.tick(4);
		// A higher damage value means less fuel, so one drain moves a new stack from 0 to 15.
		assertEquals(15, stack.m_41773_(), "one drain at 3 ticks");
		assertEquals(20.0F, zombie.m_21223_());
		Launcher.tick(1);
		assertEquals(17.0F, zombie.m_21223_(), "3 damage on the fourth tick");
		// The hurt uses the mod's own flamethrower damage type, and the player is its causing
		// entity.
		assertEquals(new ResourceLocation("aliencraft_kepler", "flamethrower"), HURTS.get(0).m_269150_().m_203543_().orElseThrow().m_135782_());
		assertSame(player, HURTS.get(0).m_7639_());
		assertEquals(300, zombie.m_20094_());
		assertEquals(20.0F, resistant.m_21223_());
		assertEquals(20.0F, behind.m_21223_());
		assertSame(AliencraftKeplerModBlocks.ASH_BLOCK.get(), block(0, 65, 9), "soft walls turn to ash");
		assertSame(Blocks.f_50069_, block(1, 65, 9));
		assertSame(Blocks.f_50752_, block(-1, 65, 9));
		assertSame(Blocks.f_50083_, block(0, 65, 8), "air catches fire");
		// The impact is at z = 9, so offsets -2 to 1 cover z = 7 to 10. The air at z = 8 becomes
		// fire, while z = 11, two blocks past the wall, stays air.
		assertSame(Blocks.f_50016_, block(0, 65, 11), "only offsets -2..1 around the impact");
		Launcher.tick(4);
		// Four ticks after the first pulse, a second pulse takes 3 more health, from 17 to 14.
		assertEquals(14.0F, zombie.m_21223_(), "every pulse lands");

		// This brings the total to 4 + 1 + 4 + 191 = 200 ticks since use, where the use times out.
		Launcher.tick(191);
		assertFalse(player.m_6117_(), "the use ends after 200 ticks");
		// One 15-point drain every 3 ticks gives floor(200 / 3) = 66 drains over 200 ticks, so the
		// damage reaches 66 * 15 = 990.
		assertEquals(66 * 15, stack.m_41773_());
		player.m_150109_().m_6836_(0, stack = new ItemStack(flamethrower));
		// By the assertion message, damage 1004 leaves 1 fuel, which is under the 15 that one
		// drain needs.
		stack.m_41721_(1004);
		Launcher.tick(1);
		assertEquals(InteractionResult.FAIL, Hands.use(player, flamethrower), "1 fuel left, 15 needed");
		// 1005 - 15 = 990 leaves exactly one drain's worth of fuel, enough to start. Even so,
		// sprinting or a true reloading tag each still refuse the use.
		stack.m_41721_(1005 - 15);
		player.m_6858_(true);
		assertEquals(InteractionResult.FAIL, Hands.use(player, flamethrower), "sprinting");
		player.m_6858_(false);
		stack.m_41784_().m_128379_("reloading", true);
		assertEquals(InteractionResult.FAIL, Hands.use(player, flamethrower), "reloading");
		stack.m_41784_().m_128379_("reloading", false);

		// A main-hand click on a mob is cancelled and turned into a normal use with the result
		// CONSUME, so clicking an entity still fires.
		PlayerInteractEvent.EntityInteract onMob = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, zombie);
		MinecraftForge.EVENT_BUS.post(onMob);
		assertTrue(onMob.isCanceled() && player.m_6117_(), "clicking a mob fires instead");
		assertEquals(InteractionResult.CONSUME, onMob.getCancellationResult());
		Launcher.tick(5);
		// Within 5 ticks the single remaining drain takes the gauge to 0 fuel, below 15, and the
		// use stops.
		assertFalse(player.m_6117_(), "stops once less than 15 is left");

		// In creative mode, use starts with only 1 fuel left, and the damage stays at 1004 over 6
		// ticks.
		player.m_143403_(GameType.CREATIVE);
		stack.m_41721_(1004);
		assertEquals(InteractionResult.CONSUME, Hands.use(player, flamethrower));
		Launcher.tick(6);
		assertEquals(1004, stack.m_41773_(), "creative burns no fuel");

		List<Component> tooltip = new ArrayList<>();
		flamethrower.m_7373_(stack, kepler, tooltip, () -> false);
		// The DPS line matches the rhythm measured above: 3 damage per pulse, pulses 4 ticks
		// apart, so 5 pulses per 20 ticks gives 15.
		assertEquals(List.of("Direct DPS: up to 15", "Range: 10 blocks", "Ignites blocks on impact", "Only harms fire-sensitive targets"), tooltip.stream().map(Component::getString).toList());
	}

	@Test
	void anEmptyGaugeReloadsFromFuelInTheInventory() {
		ItemStack stack = Hands.hold(player, flamethrower);
		// Damage 995 leaves 10 fuel, less than one drain, so a tick with the stack in hand tries
		// to reload.
		stack.m_41721_(995);
		Launcher.tick(1);
		assertFalse(stack.m_41783_().m_128471_("reloading"), "no fuel, no reload");
		// Even with no fuel, the tick marks the stack with the v3 reload-state tag. A stored
		// reload without that tag is dropped, as the end of this test shows.
		assertTrue(stack.m_41783_().m_128471_("aliencraft_reload_state_v3"));
		ItemStack fuel = new ItemStack(AliencraftKeplerModItems.FLAMETHROWER_FUEL.get(), 3);
		player.m_150109_().m_6836_(20, fuel);
		// The sound count is taken before the tick, so Hands.sound(sounds) reads the first sound
		// the reload plays.
		int sounds = kepler.playedSounds().size();
		Launcher.tick(1);
		assertTrue(stack.m_41783_().m_128471_("reloading"));
		// Starting the reload takes one fuel item, so the stack goes from 3 to 2.
		assertEquals(2, fuel.m_41613_());
		assertEquals("aliencraft_kepler:flamethrower_reload", Hands.sound(sounds).toString());
		// The gauge is still at 995 after 28 more ticks and back at damage 1 two ticks later. No
		// further fuel item is taken.
		Launcher.tick(28);
		assertEquals(995, stack.m_41773_());
		Launcher.tick(2);
		assertFalse(stack.m_41783_().m_128471_("reloading"));
		assertEquals(1, stack.m_41773_(), "gauge full again");
		assertEquals(2, fuel.m_41613_());

		ItemStack legacy = new ItemStack(flamethrower);
		legacy.m_41784_().m_128379_("reloading", true);
		// This stack sits in slot 7, not in the hand, and carries reloading = true with no v3 tag.
		// One tick clears the reload, even with fuel still in slot 20.
		player.m_150109_().m_6836_(7, legacy);
		Launcher.tick(1);
		assertFalse(legacy.m_41783_().m_128471_("reloading"), "a reload stored before the v3 tag is dropped");
	}

	@Test
	void firingEmitsFlameParticlesAlongTheCone() throws Exception {
		// Each size suffix must match the public static field with the same upper-cased name, and
		// that field must be the exact instance registered under flamethrower_fire plus the
		// suffix. The empty suffix checks the base type.
		for (String size : List.of("", "_small", "_tiny", "_large"))
			assertSame(FlamethrowerParticleTypes.class.getField("FLAMETHROWER_FIRE" + size.toUpperCase()).get(null), ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("aliencraft_kepler", "flamethrower_fire" + size)));
		Minecraft mc = Minecraft.m_91087_();
		// This is a live view of the particle engine's list, so later asserts see particles that
		// ticks and frames add or remove.
		List<Particle> particles = mc.f_91061_.particles();
		Hands.hold(player, flamethrower);
		Hands.use(player, flamethrower);
		Launcher.tick(40);
		// The first frame releases the output built up over 40 ticks of firing. Clearing the list
		// afterwards means the count of 8 covers only the second frame.
		renderFrame();
		particles.clear();
		renderFrame();
		assertEquals(8, particles.size(), "two slices of 4 for the local player");
		assertTrue(particles.get(0) instanceof FlamethrowerFireParticle);
		// This is the expected spawn point, the eye position plus a fixed offset. Only its z is
		// compared, within 1e-6.
		Vec3 muzzle = player.m_146892_().m_82549_(new Vec3(-0.34D, -0.28D, 1.175D));
		assertEquals(muzzle.f_82481_, particles.get(0).z(), 1.0E-6D);
		assertEquals(0.0F, particles.get(0).alpha(), "hidden at the muzzle");
		// Four ticks later, every particle is more than one block past the muzzle along z and has
		// become visible.
		Launcher.tick(4);
		for (Particle p : particles)
			assertTrue(p.z() > muzzle.f_82481_ + 1.0D && p.alpha() > 0.0F);
		Launcher.tick(30);
		assertTrue(particles.isEmpty(), "gone by 8 blocks");

		// With the particle setting at MINIMAL, a frame adds 2 particles instead of 8. The setting
		// goes back to ALL straight away, before later frames.
		mc.f_91066_.m_231929_().m_231514_(ParticleStatus.MINIMAL);
		renderFrame();
		mc.f_91066_.m_231929_().m_231514_(ParticleStatus.ALL);
		assertEquals(2, particles.size());
		// After use is released, a tick and another frame add nothing, so the count stays at 2.
		player.m_21253_();
		Launcher.tick(1);
		renderFrame();
		assertEquals(2, particles.size(), "not firing");
	}

	/** A frame a second after the last one (the emitter's clock is set back), so the emitter releases its two slices. */
	private static void renderFrame() throws ReflectiveOperationException {
		java.lang.reflect.Field last = FlamethrowerParticleEmitter.class.getDeclaredField("lastRenderNanos");
		last.setAccessible(true);
		// lastRenderNanos is static, hence the null receiver. Moving it one second back makes the
		// next END render tick see a full second elapsed.
		last.setLong(null, System.nanoTime() - 1_000_000_000L);
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0.0F));
	}

	@Test
	void flamesBurnWhatTheyHit() {
		Zombie zombie = Hands.spawn(EntityType.f_20501_, 0, 64, 4);
		// The flames start at z = 1.5 with motion (0, 0, 1), heading for the zombie at z = 4. The
		// player is set as the source, and the asserts expect the player as the hurt's causing
		// entity.
		FlamesEntity flames = AliencraftKeplerModEntities.FLAMES.get().m_20615_(kepler);
		flames.m_5602_(player);
		flames.m_6034_(0.5D, 65.0D, 1.5D);
		flames.m_20242_(true);
		flames.m_20256_(new Vec3(0.0D, 0.0D, 1.0D));
		kepler.m_7967_(flames);
		Launcher.tick(3);
		// After three ticks the zombie has lost 4 health, 20 to 16, through the on_fire damage
		// type, and it burns for 300 ticks.
		assertEquals(16.0F, zombie.m_21223_());
		assertEquals(new ResourceLocation("on_fire"), HURTS.get(0).m_269150_().m_203543_().orElseThrow().m_135782_());
		assertSame(player, HURTS.get(0).m_7639_());
		assertEquals(300, zombie.m_20094_());
		// The entity survives the hit itself and is removed within the next 5 ticks.
		assertFalse(flames.m_213877_());
		Launcher.tick(5);
		assertTrue(flames.m_213877_(), "gone 5 ticks after the hit");

		kepler.m_46597_(new BlockPos(0, 65, -3), Blocks.f_50493_.m_49966_());
		// A second flames entity with no owner flies along -z from z = 0.5 into the block at z =
		// -3. Within 4 ticks it is gone, that block is ash, and the air in front of it at z = -2
		// is fire.
		flames = AliencraftKeplerModEntities.FLAMES.get().m_20615_(kepler);
		flames.m_6034_(0.5D, 65.5D, 0.5D);
		flames.m_20242_(true);
		flames.m_20256_(new Vec3(0.0D, 0.0D, -1.0D));
		kepler.m_7967_(flames);
		Launcher.tick(4);
		assertTrue(flames.m_213877_());
		assertSame(AliencraftKeplerModBlocks.ASH_BLOCK.get(), block(0, 65, -3));
		assertSame(Blocks.f_50083_, block(0, 65, -2));
	}
}
