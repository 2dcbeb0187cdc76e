/*
 * Checks several Kepler items through their use and interaction hooks: the creative teleporter's
 * dimension and biome jumps, the alien tab's level reward and structure title, the soul trap's
 * capture and release of a tamed Aegis, the electroplant node's lightning on nearby mobs, the goo
 * gun's fire-on-release and ammo use, and how the guns are posed and rendered. Each test starts
 * from Hands.reset. Messages are read back from the player's action bar and sounds from the
 * level's played-sound log, and biomes are painted into far-off regions so that searches find only
 * what the test laid out.
 */
package en.predator97427fr.aliencraft.item;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.entity.AegisEntity;
import en.predator97427fr.aliencraft.entity.AlienrifleprojectileEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.standin.Launcher;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ToolsTest {
	private static final ResourceKey<Biome> JUNGLE = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_jungle"));
	private static final ResourceKey<Biome> DESERT = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_desert"));
	private static final ResourceKey<Biome> PLAINS = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains"));
	private ServerPlayer player;
	private ServerLevel kepler;

	@BeforeEach
	void setUp() {
		player = Hands.reset();
		kepler = TestWorld.kepler();
	}

	/**
	 * Returns the latest action-bar text, or null when none was sent, so an assert on an empty bar
	 * fails on null rather than with an index error.
	 */
	private String actionBar() {
		List<Component> messages = player.actionBarMessages();
		return messages.isEmpty() ? null : messages.get(messages.size() - 1).getString();
	}

	private void plains() {
		// Paints plains over x and z from -1000600 to -1000500 and y from -64 to 319, then moves
		// the player to the centre, (-1000550.5, 64, -1000550.5).
		kepler.setBiome(new BlockPos(-1000600, -64, -1000600), new BlockPos(-1000500, 319, -1000500), PLAINS);
		player.m_8999_(kepler, -1000550.5D, 64.0D, -1000550.5D, 0.0F, 0.0F);
	}

	private boolean in(ResourceKey<Biome> biome) {
		// True when the biome at the player's block position is the given key.
		return player.m_9236_().m_204166_(player.m_20183_()).m_203565_(biome);
	}

	@Test
	void teleporterLeavesTheOverworldForKeplerAndSwapsDesertAndJungle() {
		Item teleporter = AliencraftKeplerModItems.CREATIVE_TELEPORTER.get();
		// The player starts in the overworld at y = 70, moving downward. The jump must keep x, z
		// and yaw, set y to 120 and zero the motion.
		player.m_8999_(TestWorld.overworld(), 40.5D, 70.0D, -7.5D, 30.0F, 10.0F);
		player.m_20334_(0.0D, -1.0D, 0.0D);
		assertEquals(InteractionResult.SUCCESS, Hands.use(player, teleporter));
		assertSame(kepler, player.m_9236_());
		assertEquals(new Vec3(40.5D, 120.0D, -7.5D), player.m_20182_());
		assertEquals(30.0F, player.m_146908_());
		assertEquals(Vec3.f_82478_, player.m_20184_());
		// A successful use puts the item on cooldown. The 21 ticks that follow let it expire, as
		// the check after the next failed use shows.
		assertTrue(player.m_36335_().m_41519_(teleporter));
		Launcher.tick(21);

		// Far from any biome area another test may have laid out.
		player.m_8999_(kepler, 1000000.5D, 64.0D, 1000000.5D, 0.0F, 0.0F);
		// No target biome lies within the search radius here, so use fails with the no-target
		// message and sets no cooldown.
		assertEquals(InteractionResult.FAIL, Hands.use(player, teleporter));
		assertEquals("Aucun biome cible trouv\u00e9 dans un rayon de 10 000 blocs.", actionBar());
		assertFalse(player.m_36335_().m_41519_(teleporter));
		// A jungle strip 300 to 400 blocks east of the player is within reach. The jump lands in
		// it at y = 120 with x on a block centre, a fractional part of 0.5.
		kepler.setBiome(new BlockPos(1000300, -64, 999900), new BlockPos(1000400, 319, 1000100), JUNGLE);
		assertEquals(InteractionResult.SUCCESS, Hands.use(player, teleporter));
		assertTrue(in(JUNGLE));
		assertEquals(120.0D, player.m_20186_());
		assertEquals(0.5D, player.m_20185_() - Math.floor(player.m_20185_()));
		// A second use made from inside the jungle moves the player into a desert.
		assertEquals(InteractionResult.SUCCESS, Hands.use(player, teleporter));
		assertTrue(in(DESERT));

		plains();
		// In plains, which is neither desert nor jungle, the server-side use fails with a message.
		assertEquals(InteractionResult.FAIL, Hands.use(player, teleporter));
		assertEquals("Tu n'es ni dans le d\u00e9sert ni dans la jungle.", actionBar());
		// The client-side call returns SUCCESS where the server-side call above returned FAIL.
		assertEquals(InteractionResult.SUCCESS, Hands.use(Minecraft.m_91087_().f_91074_, teleporter), "client side");
		List<Component> tooltip = new ArrayList<>();
		teleporter.m_7373_(new ItemStack(teleporter), kepler, tooltip, () -> false);
		// The tooltip has a single line, the description key string.
		assertEquals(List.of("item.aliencraft_kepler.creative_teleporter.description_0"), tooltip.stream().map(Component::getString).toList());
	}

	@Test
	void tabGivesALevelAndTellsNoStructureIsNear() {
		Item tab = AliencraftKeplerModItems.ALIEN_TAB.get();
		// At x = 2000000, the structure search is away from anything another test placed. A stack
		// of 2 shows one tab being used up.
		player.m_8999_(kepler, 2000000.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		ItemStack stack = Hands.hold(player, tab);
		stack.m_41764_(2);
		int level = player.f_36078_, sounds = kepler.playedSounds().size();
		// The connection's sent-packet list is cleared, so indices count only this test's packets.
		// One use sends 3 packets, and the third is the title.
		var sent = player.f_8906_.sent();
		sent.clear();
		assertEquals(InteractionResult.CONSUME, Hands.use(player, tab));
		assertEquals(1, stack.m_41613_());
		assertEquals(level + 1, player.f_36078_);
		assertTrue(player.m_36335_().m_41519_(tab));
		assertEquals("entity.player.levelup", Hands.sound(sounds).m_135815_());
		assertEquals(3, sent.size());
		String title = ((ClientboundSetTitleTextPacket) sent.get(2)).text().getString();
		// Either of two structure names is accepted in the title.
		assertTrue(title.equals("No scarab labyrinth found nearby.") || title.equals("No buried ruins found nearby."), title);

		// In plains and in creative mode, the held stack keeps its count of 1. The second use's
		// title, at packet index 5, names one of two other structures.
		plains();
		player.m_143403_(GameType.CREATIVE);
		Hands.use(player, tab);
		assertEquals(1, player.m_21205_().m_41613_(), "creative keeps the tab");
		title = ((ClientboundSetTitleTextPacket) sent.get(5)).text().getString();
		assertTrue(title.equals("No pyramid found nearby.") || title.equals("No small ruins found nearby."), title);

		Launcher.tick(1);
		// After a tick, a client-side use makes the tab the game renderer's item-activation item.
		Hands.use(Minecraft.m_91087_().f_91074_, tab);
		assertSame(tab, Minecraft.m_91087_().f_91063_.itemActivationItem().m_41720_());
	}

	private AegisEntity pet() {
		// Spawns an Aegis at (2, 64, 2), tames it to the player and names it Rex, the name the
		// trap's messages and tooltip repeat.
		AegisEntity aegis = Hands.spawn(AliencraftKeplerModEntities.AEGIS.get(), 2, 64, 2);
		aegis.m_21828_(player);
		aegis.m_6593_(Component.m_237113_("Rex"));
		return aegis;
	}

	private InteractionResult click(Entity target) {
		// Posts a main-hand click on the target and returns the cancellation result. It returns
		// null when no handler cancelled the event.
		PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, target, Vec3.f_82478_);
		MinecraftForge.EVENT_BUS.post(event);
		return event.isCanceled() ? event.getCancellationResult() : null;
	}

	@Test
	void soulTrapCapturesOnlyAFreeOwnedPet() {
		Item trap = AliencraftKeplerModItems.SOUL_TRAP.get();
		Hands.hold(player, trap);
		// The trap refuses, in order: an untamed Aegis, one owned by a random UUID, a pet that is
		// riding the untamed one, and then the untamed one itself, which now carries a passenger.
		AegisEntity wild = Hands.spawn(AliencraftKeplerModEntities.AEGIS.get(), 3, 64, 3);
		assertEquals(InteractionResult.FAIL, click(wild));
		assertEquals("You are not this creature's owner.", actionBar());
		AegisEntity other = Hands.spawn(AliencraftKeplerModEntities.AEGIS.get(), 3, 64, 3);
		other.m_21816_(java.util.UUID.randomUUID());
		other.m_7105_(true);
		assertEquals(InteractionResult.FAIL, click(other));
		AegisEntity riding = pet();
		riding.m_7998_(wild, true);
		assertEquals(InteractionResult.FAIL, click(riding));
		assertEquals("The creature must not have a vehicle or passenger.", actionBar());
		assertEquals(InteractionResult.FAIL, click(wild), "ridden");

		// A free pet owned by the player is removed on capture and 2 sounds play. The trap stores
		// the entity type under SoulTrapStoredEntity, sets CustomModelData to 1 and goes on
		// cooldown.
		AegisEntity aegis = pet();
		int sounds = kepler.playedSounds().size();
		assertEquals(InteractionResult.SUCCESS, click(aegis));
		assertEquals("Captured: Rex", actionBar());
		assertTrue(aegis.m_213877_());
		assertEquals(sounds + 2, kepler.playedSounds().size());
		ItemStack full = player.m_21205_();
		assertEquals("aliencraft_kepler:aegis", full.m_41783_().m_128469_("SoulTrapStoredEntity").m_128461_("EntityType"));
		assertEquals(1, full.m_41783_().m_128451_("CustomModelData"));
		assertTrue(player.m_36335_().m_41519_(trap));
		// Once the trap is full it no longer cancels the click, so click returns null.
		assertNull(click(pet()), "a full trap leaves the click to the item's use");
		List<Component> tooltip = new ArrayList<>();
		trap.m_7373_(full, kepler, tooltip, () -> false);
		assertEquals(List.of("item.aliencraft_kepler.soul_trap.description_0", "Stored creature: Rex"), tooltip.stream().map(Component::getString).toList());
	}

	@Test
	void soulTrapReleasesItsCreatureWhereThereIsRoom() {
		Item trap = AliencraftKeplerModItems.SOUL_TRAP.get();
		Hands.hold(player, trap);
		assertEquals(InteractionResult.PASS, Hands.use(player, trap), "empty");
		AegisEntity aegis = pet();
		click(aegis);
		Launcher.tick(10);
		// With a block at (0, 64, 3), use fails with the not-enough-space text.
		kepler.m_46597_(new BlockPos(0, 64, 3), Blocks.f_50069_.m_49966_());
		assertEquals(InteractionResult.FAIL, Hands.use(player, trap));
		assertEquals("Not enough space to release the creature.", actionBar());
		// Loading the stored NBT adds a copy with the same UUID, so once the block is cleared the
		// release fails on the duplicate UUID.
		Entity twin = kepler.loadEntity(player.m_21205_().m_41783_().m_128469_("SoulTrapStoredEntity").m_128469_("EntityNBT"));
		kepler.m_46597_(new BlockPos(0, 64, 3), Blocks.f_50016_.m_49966_());
		assertEquals(InteractionResult.FAIL, Hands.use(player, trap));
		assertEquals("An entity with the same UUID already exists.", actionBar());
		// Removing the copy and ticking once frees the UUID for the real release.
		twin.m_146870_();
		Launcher.tick(1);

		kepler.m_46597_(new BlockPos(4, 63, 4), Blocks.f_50069_.m_49966_());
		// Using the trap on the top face of the block at (4, 63, 4) releases the creature at the
		// hit point, (4.5, 64.0, 4.5).
		UseOnContext floor = new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(4.5D, 64.0D, 4.5D), Direction.UP, new BlockPos(4, 63, 4), false));
		assertEquals(InteractionResult.SUCCESS, trap.m_6225_(floor));
		assertEquals("Released: Rex", actionBar());
		// The released Aegis keeps its UUID and its owner. The trap has no tag left and is on
		// cooldown.
		AegisEntity back = (AegisEntity) kepler.m_8791_(aegis.m_20148_());
		assertEquals(new Vec3(4.5D, 64.0D, 4.5D), back.m_20182_());
		assertTrue(back.m_21830_(player));
		assertNull(player.m_21205_().m_41783_(), "the trap's tag is gone");
		assertTrue(player.m_36335_().m_41519_(trap));
	}

	@Test
	void electroplantNodeStrikesHostileAndNeutralMobsNearTheEater() {
		Item node = AliencraftKeplerModItems.ELECTROPLANT_NODE.get();
		ItemStack stack = Hands.hold(player, node);
		stack.m_41764_(2);
		// Measured from the origin, the two zombies at (5, 64, 0) and (-4, 64, 3) are 5 blocks
		// away, the Aegis is 6 blocks away and the last zombie is 20.
		Zombie zombie = Hands.spawn(EntityType.f_20501_, 5, 64, 0);
		Zombie other = Hands.spawn(EntityType.f_20501_, -4, 64, 3);
		AegisEntity aegis = Hands.spawn(AliencraftKeplerModEntities.AEGIS.get(), 0, 64, -6);
		Zombie far = Hands.spawn(EntityType.f_20501_, 20, 64, 0);
		assertEquals(InteractionResult.CONSUME, Hands.use(player, node));
		// After 32 ticks one node is used up. Each near zombie has lost 10 of 20 health, burns for
		// 100 ticks and has the player as its last attacker. Two lightning bolts match the two
		// struck zombies, and the player gets regeneration at amplifier 1 for 100 ticks.
		Launcher.tick(32);
		assertEquals(1, stack.m_41613_());
		assertEquals(10.0F, zombie.m_21223_());
		assertEquals(10.0F, other.m_21223_());
		assertEquals(30.0F, aegis.m_21223_(), "neither hostile nor neutral");
		assertEquals(20.0F, far.m_21223_());
		assertEquals(100, zombie.m_20094_(), "5 s of fire");
		assertSame(player, zombie.m_21188_());
		long bolts = kepler.entities().stream().filter(e -> e instanceof LightningBolt).count();
		assertEquals(2, bolts);
		assertEquals(1, player.m_21124_(MobEffects.f_19605_).m_19564_());
		assertEquals(100, player.m_21124_(MobEffects.f_19605_).m_19557_());

		// After a reset, with no mobs spawned, using the node strikes nothing and grants no
		// regeneration.
		Hands.reset();
		Hands.hold(player, node);
		Hands.use(player, node);
		Launcher.tick(32);
		assertFalse(player.m_21023_(MobEffects.f_19605_), "nothing to strike, no regeneration");
	}

	@Test
	void gooGunShootsOnReleaseUsingItsAmmo() {
		Item gun = AliencraftKeplerModItems.ALIEN_GOO_GUN.get();
		ItemStack stack = Hands.hold(player, gun);
		int sounds = kepler.playedSounds().size();
		// With no bioenergy cell in the inventory, use fails and plays the no_ammo sound.
		assertEquals(InteractionResult.FAIL, Hands.use(player, gun));
		assertEquals("aliencraft_kepler:no_ammo", Hands.sound(sounds).toString());
		ItemStack ammo = new ItemStack(AliencraftKeplerModItems.ALIEN_BIOENERGY_CELL.get(), 3);
		player.m_150109_().m_6836_(9, ammo);
		// Cells sit in slot 9, but sprinting still refuses the use.
		player.m_6858_(true);
		assertEquals(InteractionResult.FAIL, Hands.use(player, gun), "sprinting");
		player.m_6858_(false);
		sounds = kepler.playedSounds().size();
		// Use starts with CONSUME and plays no sound, because the shot comes on release.
		assertEquals(InteractionResult.CONSUME, Hands.use(player, gun));
		assertEquals(sounds, kepler.playedSounds().size());
		Launcher.tick(10);
		// Releasing after 10 ticks fires one projectile at speed 2, with z motion over 1.99, owned
		// by the player. It takes one cell (3 to 2) and one point of durability (0 to 1).
		player.m_21253_();
		AlienrifleprojectileEntity shot = (AlienrifleprojectileEntity) kepler.entities().stream().filter(e -> e instanceof AlienrifleprojectileEntity).findFirst().orElseThrow();
		assertEquals(2.0D, shot.m_20184_().m_82553_(), 1.0E-6D);
		assertTrue(shot.m_20184_().f_82481_ > 1.99D, "along the view");
		assertSame(player, shot.m_19749_());
		assertEquals(2, ammo.m_41613_());
		assertEquals(1, stack.m_41773_());

		Hands.use(player, gun);
		Launcher.tick(40);
		player.m_21253_();
		assertEquals(1, ammo.m_41613_(), "held for two seconds, it still shoots on release");

		// In creative with slot 9 emptied, release still fires without ammo. That shot's pickup is
		// CREATIVE_ONLY, and durability stays at 2 from the two earlier shots.
		player.m_143403_(GameType.CREATIVE);
		player.m_150109_().m_6836_(9, ItemStack.f_41583_);
		Hands.use(player, gun);
		player.m_21253_();
		assertEquals(1, kepler.entities().stream().filter(e -> e instanceof AlienrifleprojectileEntity p && p.f_36705_ == AbstractArrow.Pickup.CREATIVE_ONLY).count());
		assertEquals(2, stack.m_41773_(), "creative shots cost no durability");
	}

	@Test
	void gunsAreHeldLikeABowAndDrawnWithTheirModels() {
		Item goo = AliencraftKeplerModItems.ALIEN_GOO_GUN.get();
		// Each of the three guns uses the bow arm pose and moves the hand to (0.56, -0.52, -0.72),
		// with x negated for the left arm.
		for (Item gun : List.of(AliencraftKeplerModItems.ELECTROGUN.get(), AliencraftKeplerModItems.FLAMETHROWER.get(), goo)) {
			ItemStack stack = new ItemStack(gun), damaged = new ItemStack(gun);
			damaged.m_41721_(5);
			IClientItemExtensions client = IClientItemExtensions.of(stack);
			assertEquals(HumanoidModel.ArmPose.BOW_AND_ARROW, client.getArmPose(player, InteractionHand.MAIN_HAND, stack));
			for (HumanoidArm arm : HumanoidArm.values()) {
				PoseStack pose = new PoseStack();
				assertTrue(client.applyForgeHandTransform(pose, Minecraft.m_91087_().f_91074_, arm, stack, 0.0F, 0.0F, 0.0F));
				Vector3f offset = pose.m_85850_().m_252922_().getTranslation(new Vector3f());
				assertEquals(new Vector3f(arm == HumanoidArm.RIGHT ? 0.56F : -0.56F, -0.52F, -0.72F), offset);
			}
			// A change of damage on the same gun triggers the re-equip animation only when the
			// slot changed. A different item triggers it even without a slot change.
			assertFalse(gun.shouldCauseReequipAnimation(stack, damaged, false));
			assertTrue(gun.shouldCauseReequipAnimation(stack, damaged, true));
			assertTrue(gun.shouldCauseReequipAnimation(stack, new ItemStack(AliencraftKeplerModItems.SOUL_TRAP.get()), false));
		}

		ItemStack flamethrower = new ItemStack(AliencraftKeplerModItems.FLAMETHROWER.get());
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		// Drawn in the third-person right hand, the flamethrower's custom renderer writes 600
		// vertices, 24 * 25, under the flamethrower texture's render type.
		IClientItemExtensions.of(flamethrower).getCustomRenderer().m_108829_(flamethrower, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, new PoseStack(), buffers, 0xF000F0, 0);
		assertEquals(24 * 25, buffers.recorded().get(RenderType.m_110458_(new ResourceLocation("aliencraft_kepler:textures/item/flamethrower.png"))).vertices().size());

		ItemStack stack = Hands.hold(player, goo);
		player.m_150109_().m_6836_(9, new ItemStack(AliencraftKeplerModItems.ALIEN_BIOENERGY_CELL.get()));
		// With one cell and one tick of use, the goo gun's first-person render uses the rifle_2
		// texture.
		Hands.use(player, goo);
		Launcher.tick(1);
		buffers = new MultiBufferSource.BufferSource();
		IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(Minecraft.m_91087_().f_91074_.m_21205_(), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), buffers, 0xF000F0, 0);
		assertTrue(buffers.recorded().containsKey(RenderType.m_110458_(new ResourceLocation("aliencraft_kepler:textures/item/rifle_2.png"))));
	}
}
