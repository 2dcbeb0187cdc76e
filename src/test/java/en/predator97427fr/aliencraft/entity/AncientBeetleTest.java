/*
 * Checks the ancient beetle mount: saddling and riding, meat feeding, key-driven flight, the
 * barrel-roll dash and its cooldown, damage it ignores, saving, and the path of client keys
 * through network messages to the server's beetle. Keys go through KeyMapping.set with GLFW codes:
 * 32 (space) climbs, 67 (C) descends and 82 (R) rolls, and a key set down stays down until it is
 * released. setUp hatches one beetle at (0, 63, 3) over a floor, and the tests read flight from
 * the beetle's velocity and synced data flags after ticking.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModKeyMappings;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AncientBeetleTest {
	/**
	 * A block with stone strength (hardness 1.5, resistance 6); the barrel roll leaves it standing
	 * while it breaks a default block.
	 */
	private static final Block STONE = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F));
	private ServerPlayer player;
	private ServerLevel kepler;
	private AncientBeetleEntity beetle;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 16, 63);
		beetle = Hatch.egg(AliencraftKeplerModItems.ANCIENT_BEETLE_SPAWN_EGG, new BlockPos(0, 63, 3));
		player.f_20902_ = 0.0F;
	}

	private void click(ItemStack held) {
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		// Puts the stack in the main hand, then interacts with the beetle.
		player.m_36157_(beetle, InteractionHand.MAIN_HAND);
	}

	private void saddleAndRide() {
		// First the saddle click, then an empty hand to mount.
		click(new ItemStack(Items.f_42450_));
		click(ItemStack.f_41583_);
	}

	private double vy() {
		return beetle.m_20184_().f_82480_;
	}

	private boolean flying() {
		return beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_flying);
	}

	/** The key (a GLFW code) goes down and up. */
	private static void press(int key) {
		KeyMapping.set(key, true);
		KeyMapping.set(key, false);
	}

	@Test
	void aSaddleMakesItRideableByAnyoneAndItsOwnerFeedsItMeat() {
		// Without a saddle, an empty hand does not mount.
		click(ItemStack.f_41583_);
		assertNull(player.m_20202_());
		ItemStack saddle = new ItemStack(Items.f_42450_);
		click(saddle);
		assertTrue(beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_saddled));
		// The saddle is used up, and that click only saddles the beetle.
		assertTrue(saddle.m_41619_());
		assertNull(player.m_20202_());
		click(ItemStack.f_41583_);
		assertSame(beetle, player.m_20202_());
		player.f_19789_ = 5.0F;
		// Getting off resets a fall distance of 5 to 0.
		player.m_8127_();
		assertEquals(0.0F, player.f_19789_);

		// Owned (as a save may have it) and hurt, it eats meat for its nutrition; other food is no use.
		CompoundTag tag = new CompoundTag();
		beetle.m_20223_(tag);
		tag.m_128362_("Owner", player.m_20148_());
		beetle.m_146870_();
		beetle = (AncientBeetleEntity) kepler.loadEntity(tag);
		beetle.m_21153_(30.0F);
		ItemStack bread = new ItemStack(new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(5).m_38767_())), 2);
		// Food without the meat flag heals nothing and is not taken.
		click(bread);
		assertEquals(30.0F, beetle.m_21223_());
		assertEquals(2, bread.m_41613_());
		player.m_8127_();
		ItemStack meat = new ItemStack(new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38757_().m_38767_())), 2);
		// Meat with nutrition 3 heals 3, from 30 to 33, uses one item and plays a sound whose
		// source is the beetle.
		click(meat);
		assertEquals(33.0F, beetle.m_21223_());
		assertEquals(1, meat.m_41613_());
		assertTrue(kepler.playedSounds().stream().anyMatch(s -> s.source() == beetle && s.sound() == SoundEvents.f_11912_));
	}

	@Test
	void itsRiderFliesItWithTheAscendAndDescendKeys() {
		saddleAndRide();
		// Pressing C on the ground does not start flight.
		press(67);
		Launcher.tick(1);
		assertFalse(flying());
		// With space held, flight starts after one tick: gravity is off and the beetle climbs 0.04
		// a tick.
		KeyMapping.set(32, true);
		Launcher.tick(1);
		assertTrue(flying());
		assertTrue(beetle.m_20068_());
		assertEquals(0.04D, vy(), 1.0E-9D);
		Launcher.tick(6);
		// Seven ticks in, the climb speed is capped at 0.25.
		assertEquals(0.25D, vy(), 1.0E-9D);
		KeyMapping.set(32, false);
		Launcher.tick(1);
		// Letting go drops the climb to 0.1, then to 0 within three ticks.
		assertEquals(0.1D, vy(), 1.0E-9D);
		Launcher.tick(3);
		assertEquals(0.0D, vy());

		// Forward: +0.03 a tick up to 0.45 along the yaw; backward at most 0.27; no input keeps 85 %.
		player.f_20902_ = 1.0F;
		Launcher.tick(1);
		// At yaw 0, forward movement runs along +z.
		assertEquals(0.03D, beetle.m_20184_().f_82481_, 1.0E-9D);
		Launcher.tick(20);
		// At 0.03 a tick the cap of 0.45 is reached after 15 ticks, so 21 ticks end on it.
		assertEquals(0.45D, beetle.m_20184_().f_82481_, 1.0E-9D);
		player.f_20902_ = -1.0F;
		Launcher.tick(40);
		// Reverse input ends at −0.27 after 40 ticks.
		assertEquals(-0.27D, beetle.m_20184_().f_82481_, 1.0E-9D);
		player.f_20902_ = 0.0F;
		Launcher.tick(1);
		assertEquals(-0.27D * 0.85D, beetle.m_20184_().f_82481_, 1.0E-9D);

		// Descending goes down to -0.25 a tick; on the ground the flight ends.
		press(67);
		Launcher.tick(2);
		// Two ticks after pressing C the beetle falls at −0.25 a tick.
		assertEquals(-0.25D, vy(), 1.0E-9D);
		Launcher.tick(30);
		assertFalse(flying());
		assertFalse(beetle.m_20068_());
		// It lands on the floor, with its feet at y 64.
		assertEquals(64.0D, beetle.m_20186_(), 1.0E-9D);

		// Keys do nothing off the beetle; a beetle left by its rider stops flying.
		KeyMapping.set(32, true);
		Launcher.tick(3);
		// The rider gets off while space is still held.
		player.m_8127_();
		KeyMapping.set(32, false);
		assertTrue(beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_is_ascending));
		Launcher.tick(1);
		assertFalse(flying());
		// One tick after the rider leaves, flight and the ascending flag are both cleared.
		assertFalse(beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_is_ascending));
	}

	@Test
	void theBarrelRollWindsUpThenBreaksSoftBlocksAndThrowsMobsUp() {
		saddleAndRide();
		// Lifted to y 70 so that the roll meets the blocks and the zombie placed at that height.
		beetle.m_6021_(0.5D, 70.0D, 3.5D);
		Launcher.tick(1);
		kepler.m_46597_(new BlockPos(-2, 70, 3), new Block().m_49966_());
		kepler.m_46597_(new BlockPos(2, 70, 3), STONE.m_49966_());
		Zombie zombie = EntityType.f_20501_.m_20615_(kepler);
		zombie.m_6034_(2.0D, 70.0D, 5.0D);
		kepler.m_7967_(zombie);
		// Number of action-bar messages so far, so that new ones can be found by index.
		int messages = player.actionBarMessages().size();

		press(82);
		// Eight ticks of wind-up: no movement, no damage, and the default block still stands.
		Launcher.tick(8);
		assertEquals(3.5D, beetle.m_20189_(), 1.0E-9D);
		assertEquals(20.0F, zombie.m_21223_());
		assertFalse(kepler.m_46859_(new BlockPos(-2, 70, 3)));
		Launcher.tick(1);
		// On the ninth tick it dashes 3.8 along z, hits the zombie for 10 and throws it 0.85 up,
		// breaks the default block and leaves the stone one.
		assertEquals(3.5D + 3.8D, beetle.m_20189_(), 1.0E-9D);
		assertEquals(10.0F, zombie.m_21223_());
		assertEquals(0.85D, zombie.m_20184_().f_82480_);
		assertTrue(kepler.m_46859_(new BlockPos(-2, 70, 3)));
		assertFalse(kepler.m_46859_(new BlockPos(2, 70, 3)));
		assertEquals(3.8D, beetle.m_20184_().m_82553_(), 1.0E-6D);

		// Pressed again while it recharges: only the time left is shown.
		press(82);
		// The timer counts down from 35, so 26 means 9 ticks have passed, and the second press did
		// not restart it.
		assertEquals(26, beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_dash_timer));
		// Of the 180 cooldown ticks, 171 remain, about 8.5 seconds, and the shown time starts with
		// 8.
		assertTrue(player.actionBarMessages().get(messages).getString().startsWith("§eDash en rechargement : §c8"));
		Launcher.tick(170);
		// Another 170 ticks add no message; the next tick, 180 after the first press, brings the
		// ready message.
		assertEquals(messages + 1, player.actionBarMessages().size());
		Launcher.tick(1);
		Component ready = player.actionBarMessages().get(messages + 1);
		assertEquals("Barrel Roll Prêt !", ready.getString());

		// Left by its rider during a roll, it falls again.
		press(82);
		Launcher.tick(2);
		player.m_8127_();
		Launcher.tick(1);
		// Left mid-roll, the beetle gets gravity back one tick later.
		assertFalse(beetle.m_20068_());
	}

	@Test
	void itComesInThreeColoursShrugsOffFallsAndCactiAndKeepsItsStateOverAReload() {
		Set<Integer> colours = new HashSet<>();
		// Sixty hatchings turn up every variant, and none other than 0, 1 and 2.
		for (int i = 0; i < 60; i++)
			colours.add(Hatch.<AncientBeetleEntity>egg(AliencraftKeplerModItems.ANCIENT_BEETLE_SPAWN_EGG, new BlockPos(-5, 63, 5)).m_20088_().m_135370_(AncientBeetleEntity.DATA_color_variant));
		assertEquals(Set.of(0, 1, 2), colours);
		// Fall and cactus damage are refused; the third damage type is taken, 5 off, leaving 35.
		assertFalse(beetle.m_6469_(kepler.m_269111_().m_269079_(DamageTypes.f_268671_), 5.0F));
		assertFalse(beetle.m_6469_(kepler.m_269111_().m_269079_(DamageTypes.f_268585_), 5.0F));
		assertTrue(beetle.m_6469_(kepler.m_269111_().m_269079_(DamageTypes.f_268722_), 5.0F));
		assertEquals(35.0F, beetle.m_21223_());

		saddleAndRide();
		// When saved, the beetle is flying with space held and is one tick into a roll.
		KeyMapping.set(32, true);
		Launcher.tick(1);
		press(82);
		Launcher.tick(1);
		CompoundTag tag = new CompoundTag();
		beetle.m_20223_(tag);
		beetle.m_146870_();
		AncientBeetleEntity loaded = (AncientBeetleEntity) kepler.loadEntity(tag);
		assertTrue(loaded.m_20088_().m_135370_(AncientBeetleEntity.DATA_flying));
		assertTrue(loaded.m_20088_().m_135370_(AncientBeetleEntity.DATA_saddled));
		// One tick after R, the dash timer (34) and cooldown (179) survive the reload, while the
		// ascending flag does not.
		assertEquals(34, loaded.m_20088_().m_135370_(AncientBeetleEntity.DATA_dash_timer));
		assertEquals(179, loaded.getDashCooldown());
		assertFalse(loaded.m_20088_().m_135370_(AncientBeetleEntity.DATA_is_ascending));
		assertEquals(beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_color_variant), loaded.m_20088_().m_135370_(AncientBeetleEntity.DATA_color_variant));
		// Releases space so the key is not left down after the test.
		KeyMapping.set(32, false);
	}

	@Test
	void theRidersKeysOnTheClientReachTheBeetleOnTheServer() {
		// The three beetle keys are in the client options' key list.
		assertTrue(List.of(Minecraft.m_91087_().f_91066_.f_92059_).containsAll(List.of(AliencraftKeplerModKeyMappings.ANCIENT_BEETLE_CONTROL,
				AliencraftKeplerModKeyMappings.ANCIENT_BEETLE_C, AliencraftKeplerModKeyMappings.MOUNT_SPECIAL_ABILITY_KEYBIND)));
		// The packet log is read from its current size on, so earlier messages do not count.
		List<String> log = AliencraftKeplerMod.PACKET_HANDLER.log();
		int sent = log.size();
		// Off the beetle a key press reaches the server and does nothing.
		KeyMapping.set(32, true);
		KeyMapping.set(32, false);
		// Off the beetle, the press and the release are both sent but change nothing.
		assertFalse(beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_is_ascending));
		saddleAndRide();
		// Space climbs (held, it is sent once), C descends, letting go of space stops both.
		KeyMapping.set(32, true);
		// A second down event while the key is held sends nothing new.
		KeyMapping.set(32, true);
		Launcher.tick(1);
		assertTrue(flying());
		KeyMapping.set(67, true);
		// C down sends a C message and sets descending at once, with no tick needed.
		assertTrue(beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_is_descending));
		KeyMapping.set(32, false);
		KeyMapping.set(67, false);
		// Releasing space sends one Control message and clears both flags, and releasing C sends
		// nothing.
		assertFalse(beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_is_ascending) || beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_is_descending));
		// R rolls.
		KeyMapping.set(82, true);
		KeyMapping.set(82, false);
		// R down starts the dash timer at 35, and its release sends nothing.
		assertEquals(35, beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_dash_timer));
		// The regex drops the direction, the optional AncientBeetle prefix and the Message suffix,
		// leaving the message kind; the first two Control entries are the press and release made
		// off the beetle.
		assertEquals(List.of("Control", "Control", "Control", "C", "Control", "MountSpecialAbilityKeybind"),
				log.subList(sent, log.size()).stream().map(m -> m.replaceAll("PLAY_TO_SERVER (AncientBeetle)?(\\w+)Message.*", "$2")).toList());
	}
}
