/*
 * Drives the electrogun through client input events and server state. It covers aiming with the
 * use action (slower movement and a narrower view), firing on a mouse click that goes out as an
 * ElectrogunFireMessage, the server checking that message again, blocked melee and mining, the two
 * arcs each shot spawns, and how the held gun is drawn. Tests share a player reset through Hands,
 * the Kepler level and the Minecraft client. They post Forge events on MinecraftForge.EVENT_BUS
 * and read results from event cancellation, mob health, the packet handler's log, played sounds
 * and recorded vertex buffers. Consecutive shots are spaced by Launcher.tick(15), after which the
 * next shot fires again.
 */
package en.predator97427fr.aliencraft.item;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.entity.ElectroArcEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.network.ElectrogunFireMessage;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ElectrogunTest {
	private ServerPlayer player;
	private ServerLevel kepler;
	private Item gun;
	/**
	 * The client instance, used for key mappings, the client player and client world, and
	 * rendering, so client-side results can be checked next to the server player.
	 */
	private final Minecraft mc = Minecraft.m_91087_();

	@BeforeEach
	void setUp() {
		player = Hands.reset();
		kepler = TestWorld.kepler();
		gun = AliencraftKeplerModItems.ELECTROGUN.get();
	}

	private boolean click() {
		InputEvent.MouseButton.Pre event = new InputEvent.MouseButton.Pre(0, 1, 0);
		MinecraftForge.EVENT_BUS.post(event);
		// Returns true when a handler canceled the event, which the tests read as the gun taking
		// the click. A canceled click does not mean a shot went out; the cooldown and no-cell
		// cases show this.
		return event.isCanceled();
	}

	private List<ElectroArcEntity> arcs() {
		// Arcs for which m_213877_ is true are left out, so the check that arcs are gone after 4
		// ticks can expect an empty list.
		return kepler.entities().stream().filter(e -> e instanceof ElectroArcEntity && !e.m_213877_()).map(e -> (ElectroArcEntity) e).toList();
	}

	private void aim() {
		Hands.use(player, gun);
		Launcher.tick(1);
		// The use key mapping f_92095_ is pressed only after the use and one tick. The slowing and
		// narrower view apply only while that key is held.
		mc.f_91066_.f_92095_.m_7249_(true);
	}

	private List<String> soundsSince(int from) {
		// Returns the ids of sounds played from index from onward, so a test records the size
		// first and then sees only what came after.
		return kepler.playedSounds().subList(from, kepler.playedSounds().size()).stream().map(s -> s.sound().m_11660_().toString()).toList();
	}

	@Test
	void aimingSlowsTheLocalPlayerNarrowsTheViewAndTakesOverRightClicks() {
		Hands.hold(player, gun);
		int sounds = kepler.playedSounds().size();
		// The first use returns CONSUME, starts using the gun and plays electrogun_aim exactly
		// once.
		assertEquals(InteractionResult.CONSUME, Hands.use(player, gun));
		assertTrue(player.m_6117_());
		assertEquals(List.of("aliencraft_kepler:electrogun_aim"), soundsSince(sounds));
		Hands.use(player, gun);
		assertEquals(1, soundsSince(sounds).size(), "already aiming: no restart, no sound");

		PlayerInteractEvent.RightClickBlock door = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, new BlockPos(0, 64, 2), null);
		MinecraftForge.EVENT_BUS.post(door);
		// While aiming, a right-click on the block at (0,64,2) is canceled with CONSUME, so the
		// gun, not the block, takes the click.
		assertTrue(door.isCanceled());
		assertEquals(InteractionResult.CONSUME, door.getCancellationResult());

		Launcher.tick(1);
		Input input = new Input();
		input.f_108567_ = 1.0F;
		input.f_108566_ = -1.0F;
		ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(70.0D);
		MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(mc.f_91074_, input));
		MinecraftForge.EVENT_BUS.post(fov);
		// With the use key not yet held, the two input values of 1 and -1 pass through unchanged
		// and the FOV stays at 70.
		assertEquals(1.0F, input.f_108567_, "the use key is not held");
		assertEquals(70.0D, fov.getFOV());

		mc.f_91066_.f_92095_.m_7249_(true);
		mc.f_91074_.m_6858_(true);
		MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(mc.f_91074_, input));
		MinecraftForge.EVENT_BUS.post(fov);
		// With the key held and the client player sprinting, both input values are scaled by 0.4
		// (1 becomes 0.4, -1 becomes -0.4) and sprinting ends.
		assertEquals(0.4F, input.f_108567_, 1.0E-6F);
		assertEquals(-0.4F, input.f_108566_, 1.0E-6F);
		assertFalse(mc.f_91074_.m_20142_());
		// The FOV is narrowed by a factor of 0.8: 70 becomes 56.
		assertEquals(56.0D, fov.getFOV(), 1.0E-9D);
	}

	@Test
	void clickFiresThroughTheMessageUsingOneCellAndHitsMobsOnTheRay() {
		Hands.hold(player, gun);
		// Two cells go in slot 5. Each shot takes one, so the aimed shot empties the slot and the
		// next click finds none.
		player.m_150109_().m_6836_(5, new ItemStack(AliencraftKeplerModItems.ELECTROGUN_POWER_CELL.get(), 2));
		// near is 5 blocks straight ahead and far is 20 blocks ahead. aside is at the same depth
		// as near but 3 blocks off the line, so the three mobs test range and the width of the
		// ray.
		Zombie near = Hands.spawn(EntityType.f_20501_, 0, 64, 5);
		Zombie far = Hands.spawn(EntityType.f_20501_, 0, 64, 20);
		Zombie aside = Hands.spawn(EntityType.f_20501_, 3, 64, 5);
		Launcher.tick(1);
		List<String> log = AliencraftKeplerMod.PACKET_HANDLER.log();
		// Baselines for the message log, the sound list and the use statistic, so later checks
		// count only what this test adds.
		int messages = log.size(), sounds = kepler.playedSounds().size(), used = player.stat(Stats.f_12982_.m_12902_(gun));

		assertTrue(click());
		// The first 36 characters of the new log entry give the direction and the message type,
		// showing that the click went out through the packet handler.
		assertEquals("PLAY_TO_SERVER ElectrogunFireMessage", log.get(messages).substring(0, 36));
		// The zombie drops from 20 to 8 health (12 damage). The hit also applies
		// MobEffects.f_19597_ at amplifier 7 for 90 ticks and makes m_20094_ report 120.
		assertEquals(8.0F, near.m_21223_(), "12 damage");
		assertEquals(7, near.m_21124_(MobEffects.f_19597_).m_19564_());
		assertEquals(90, near.m_21124_(MobEffects.f_19597_).m_19557_());
		assertEquals(120, near.m_20094_());
		assertEquals(20.0F, far.m_21223_(), "beyond 13 blocks");
		assertEquals(20.0F, aside.m_21223_(), "off the ray");
		assertEquals(1, player.m_150109_().m_8020_(5).m_41613_());
		// The cooldown is checked on both the server player and the client player, since the click
		// is handled on the client.
		assertTrue(player.m_36335_().m_41519_(gun) && mc.f_91074_.m_36335_().m_41519_(gun));
		assertEquals(used + 1, player.stat(Stats.f_12982_.m_12902_(gun)));
		assertEquals(List.of("aliencraft_kepler:electrogun"), soundsSince(sounds));

		assertTrue(click(), "on cooldown the click is still taken");
		// A click during the cooldown is still canceled but sends no message, so the log has grown
		// by only one entry.
		assertEquals(messages + 1, log.size());
		Launcher.tick(15);
		// near is reset through m_7311_(0) and f_19802_ before the aimed shot.
		near.m_7311_(0);
		near.f_19802_ = 0;

		aim();
		assertTrue(click());
		assertEquals(messages + 2, log.size());
		// The aimed shot deals 9 damage: near's 8 remaining health falls to 0, and far falls from
		// 20 to 11 because the aimed reach is 26 blocks.
		assertEquals(0.0F, near.m_21223_(), "aimed: 9 damage");
		assertEquals(11.0F, far.m_21223_(), "aimed reaches 26 blocks");
		assertTrue(player.m_150109_().m_8020_(5).m_41619_());

		Launcher.tick(15);
		assertTrue(click(), "no cell left");
		// With no cell left, the click is taken but no message is sent.
		assertEquals(messages + 2, log.size());
		player.m_150109_().m_6836_(6, new ItemStack(AliencraftKeplerModItems.ELECTROGUN_POWER_CELL.get()));
		// Aiming with the use key held stops sprinting on each client tick, so the key is let go first.
		mc.f_91066_.f_92095_.m_7249_(false);
		player.m_6858_(true);
		Launcher.tick(1);
		assertTrue(click());
		// Sprinting blocks the shot even though a new cell is in slot 6: the click is taken, no
		// message goes out and far stays at 11.
		assertEquals(messages + 2, log.size(), "sprinting");
		assertEquals(11.0F, far.m_21223_());
	}

	@Test
	void serverChecksTheFireMessageAgainAndMeleeAndMiningAreBlocked() {
		Zombie zombie = Hands.spawn(EntityType.f_20501_, 0, 64, 3);
		AliencraftKeplerMod.PACKET_HANDLER.sendToServer(new ElectrogunFireMessage(true));
		// Messages sent straight to the server are checked again there: nothing happens without
		// the gun in hand, or with the gun but no cell.
		assertEquals(20.0F, zombie.m_21223_(), "not holding the gun");
		Hands.hold(player, gun);
		AliencraftKeplerMod.PACKET_HANDLER.sendToServer(new ElectrogunFireMessage(false));
		assertEquals(20.0F, zombie.m_21223_(), "no cell");
		player.m_143403_(net.minecraft.world.level.GameType.CREATIVE);
		AliencraftKeplerMod.PACKET_HANDLER.sendToServer(new ElectrogunFireMessage(false));
		// In creative the shot needs no cell and takes the zombie from 20 to 8.
		assertEquals(8.0F, zombie.m_21223_(), "creative needs no cell");
		Launcher.tick(15);
		InputEvent.InteractionKeyMappingTriggered key = new InputEvent.InteractionKeyMappingTriggered(0, mc.f_91066_.f_92096_, InteractionHand.MAIN_HAND);
		MinecraftForge.EVENT_BUS.post(key);
		// The attack key mapping is canceled without a hand swing and fires as well. After the
		// cooldown wait, the second 12-damage shot takes the zombie from 8 to 0.
		assertTrue(key.isCanceled() && !key.shouldSwingHand());
		assertEquals(0.0F, zombie.m_21223_(), "the attack key fires too");

		AttackEntityEvent attack = new AttackEntityEvent(player, zombie);
		PlayerInteractEvent.LeftClickBlock mine = new PlayerInteractEvent.LeftClickBlock(player, new BlockPos(0, 63, 1), null);
		MinecraftForge.EVENT_BUS.post(attack);
		MinecraftForge.EVENT_BUS.post(mine);
		// With the gun in the main hand, both the entity attack and the block left-click are
		// canceled.
		assertTrue(attack.isCanceled() && mine.isCanceled());
		player.m_150109_().m_6836_(0, ItemStack.f_41583_);
		// Slot 0 is emptied and the gun goes into slot 40, so it is held only in the off hand;
		// attacks are then allowed again.
		player.m_150109_().m_6836_(40, new ItemStack(gun));
		attack = new AttackEntityEvent(player, zombie);
		MinecraftForge.EVENT_BUS.post(attack);
		assertFalse(attack.isCanceled(), "off hand only");
	}

	@Test
	void eachShotSpawnsTwoShortLivedArcsThatRenderToTheirLength() {
		Hands.hold(player, gun);
		// Creative removes the need for cells. The left main arm is what moves the muzzle to +X
		// below.
		player.m_143403_(net.minecraft.world.level.GameType.CREATIVE);
		player.setMainArm(HumanoidArm.LEFT);
		Launcher.tick(1);
		assertTrue(click());
		List<ElectroArcEntity> arcs = arcs();
		// Each shot yields exactly two arcs; the first one listed is checked.
		assertEquals(2, arcs.size());
		ElectroArcEntity arc = arcs.get(0);
		Vec3 eye = player.m_146892_();
		// Facing +Z, the right side is -X, so a left-handed muzzle sits at +X.
		assertEquals(eye.f_82479_ + 0.28D, arc.m_20185_(), 1.0E-6D);
		// Besides the 0.28 sideways offset, the unaimed muzzle sits 0.1175 below the eye and
		// 0.2875 ahead of it; aimed, the forward offset becomes 0.375.
		assertEquals(eye.f_82480_ - 0.1175D, arc.m_20186_(), 1.0E-6D);
		assertEquals(eye.f_82481_ + 0.2875D, arc.m_20189_(), 1.0E-6D);
		assertTrue(arc.m_20067_(), "unaimed arcs are silent");
		assertSame(player, arc.m_19749_());
		// m_20068_ and m_36797_ both hold, pickup is disallowed and the velocity vector has length
		// 0.01.
		assertTrue(arc.m_20068_() && arc.m_36797_());
		assertEquals(AbstractArrow.Pickup.DISALLOWED, arc.f_36705_);
		assertEquals(0.01D, arc.m_20184_().m_82553_(), 1.0E-9D);
		// With nothing in the way the drawn bolt reaches about 12.716, within the 13-block unaimed
		// range of the hit.
		assertEquals(12.716D, render(arc), 0.01D);

		// The shooter's own arc, as its client sees it in first person, starts at the screen muzzle.
		Launcher.tick(1);
		int id = arc.m_19879_();
		// The client's copy is found by the server entity's id, and its owner is the client
		// player.
		ElectroArcEntity own = (ElectroArcEntity) mc.f_91073_.entities().stream().filter(e -> e instanceof ElectroArcEntity && e.m_19879_() == id).findFirst().orElseThrow();
		assertSame(mc.f_91074_, own.m_19749_());
		// The expected start is the client eye plus the first-person offset (1.1154, 0.23, 1.317),
		// made relative to the arc's position because vertices are drawn around the arc. It is
		// compared within 0.1.
		Vec3 muzzle = mc.f_91074_.m_146892_().m_82549_(new Vec3(1.1154D, 0.23D, 1.317D)).m_82546_(own.m_20182_());
		BufferBuilder.Vertex start = drawn(own).get(0);
		assertEquals(muzzle.f_82479_, start.x(), 0.1D);
		assertEquals(muzzle.f_82480_, start.y(), 0.1D);
		assertEquals(muzzle.f_82481_, start.z(), 0.1D);

		kepler.m_46597_(new BlockPos(0, 65, 6), Blocks.f_50069_.m_49966_());
		// A stone block placed at (0,65,6) in the path shortens the drawn length from about 12.716
		// to about 5.21.
		assertEquals(5.21D, render(arc), 0.02D, "cut at the first block");
		Launcher.tick(4);
		assertTrue(arcs().isEmpty(), "gone after 4 ticks");
		// After 4 ticks both arcs are gone; 11 more ticks complete the 15-tick wait before the
		// aimed shot.
		Launcher.tick(11);

		aim();
		assertTrue(click());
		arc = arcs().get(0);
		// Aimed arcs are not silent and start 0.375 ahead. With the block cleared they reach
		// 25.625, within the 26-block aimed range.
		assertFalse(arc.m_20067_());
		assertEquals(eye.f_82481_ + 0.375D, arc.m_20189_(), 1.0E-6D);
		kepler.m_46597_(new BlockPos(0, 65, 6), Blocks.f_50016_.m_49966_());
		assertEquals(25.625D, render(arc), 0.01D);
	}

	/** Renders the arc at its own position and gives how far from it the drawn vertices reach. */
	private double render(ElectroArcEntity arc) {
		List<BufferBuilder.Vertex> vertices = drawn(arc);
		assertEquals(512, vertices.size(), "24-segment bolt and two 4-segment branches, two ribbons, two passes");
		assertEquals(0.91F, vertices.get(0).red());
		// The arc is drawn at the origin, so each vertex's length is its distance from the arc.
		// The largest length among the first 192 vertices is returned as the reach.
		return vertices.stream().limit(192).mapToDouble(v -> Math.sqrt(v.x() * v.x() + v.y() * v.y() + v.z() * v.z())).max().orElseThrow();
	}

	private List<BufferBuilder.Vertex> drawn(ElectroArcEntity arc) {
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		// The arc is drawn with zero offset and partial tick 1 into a new buffer source, so only
		// this arc's vertices are recorded under RenderType.m_110502_().
		mc.m_91290_().m_114384_(arc, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, new PoseStack(), buffers, 0xF000F0);
		return buffers.recorded().get(RenderType.m_110502_()).vertices();
	}

	@Test
	void heldGunIsDrawnWithItsModelAndTexture() {
		ItemStack stack = Hands.hold(player, gun);
		Launcher.tick(1);
		MultiBufferSource.BufferSource hand = new MultiBufferSource.BufferSource(), gui = new MultiBufferSource.BufferSource();
		// The same stack is drawn in the first-person right-hand context and the GUI context, into
		// separate buffers. Both are read back under the RenderType built from the electrogun
		// texture.
		IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), hand, 0xF000F0, 0);
		IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GUI, new PoseStack(), gui, 0xF000F0, 0);
		RenderType type = RenderType.m_110458_(new ResourceLocation("aliencraft_kepler:textures/item/electrogun.png"));
		List<BufferBuilder.Vertex> inHand = hand.recorded().get(type).vertices(), inGui = gui.recorded().get(type).vertices();
		// The model draws 24 vertices for each of 34 cubes, 816 in total.
		assertEquals(24 * 34, inHand.size(), "every cube of the model");
		assertEquals(inHand.get(0).x(), inGui.get(0).x(), 1.0E-5F);
		// In the GUI the first vertex keeps its x, sits 0.5 lower in y and has z mirrored to 1
		// minus z; for example, a z of 0.2 in the hand becomes 0.8.
		assertEquals(inHand.get(0).y() - 0.5F, inGui.get(0).y(), 1.0E-5F, "GUI sits half a block lower");
		assertEquals(1.0F - inHand.get(0).z(), inGui.get(0).z(), 1.0E-5F, "and is mirrored in Z");
	}
}
