/*
 * Checks the Kepler plague and the gear around it through posted Forge events and server ticks. It
 * covers catching the plague from damage in the jungle, the first level turning into an endless,
 * harmful second level, blocked healing, milk and crawling lily shoots as cures, the sealed effect
 * refusing harmful effects, and the space suit and jungle armour set bonuses. setUp resets the
 * world and marks a jungle box at x and z 200 to 210 in Kepler. tearDown clears the camo and
 * agressor flags, the armour slots, the main hand and every effect, so one test's state does not
 * reach the next.
 */
package en.predator97427fr.aliencraft.potion;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModMobEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeplerPlagueTest {
	private ServerPlayer player;
	private MobEffect plague;
	private MobEffect sealed;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		plague = AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get();
		sealed = AliencraftKeplerModMobEffects.HERMETICALLY_SEALED.get();
		TestWorld.kepler().setBiome(new BlockPos(200, 0, 200), new BlockPos(210, 100, 210), ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_jungle")));
	}

	@AfterEach
	void tearDown() {
		player.getPersistentData().m_128473_("camo");
		player.getPersistentData().m_128473_("agressor");
		for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.MAINHAND})
			player.m_8061_(slot, ItemStack.f_41583_);
		player.m_21219_();
	}

	/**
	 * Removes the plague first, because a plagued player gets no new roll, then reports whether
	 * this one hurt gave it.
	 */
	private boolean hurtCatchesPlague(float amount) {
		player.m_21195_(plague);
		MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, player.m_269291_().m_269264_(), amount));
		return player.m_21023_(plague);
	}

	/**
	 * Counts infections over repeated hurts, each starting plague-free.
	 */
	private int infections(float amount, int trials) {
		int n = 0;
		for (int i = 0; i < trials; i++)
			if (hurtCatchesPlague(amount))
				n++;
		return n;
	}

	@Test
	void damageInTheJungleInfectsWithAChanceOfTwoPercentAPoint() {
		// Inside the jungle box. At 2% a point, 50 damage gives a 100% chance, so one hurt must
		// infect.
		player.m_6021_(205.5D, 64.0D, 205.5D);
		assertTrue(hurtCatchesPlague(50.0F));
		MobEffectInstance caught = player.m_21124_(plague);
		// The caught plague is level one (amplifier 0), lasts 1200 to 4800 ticks (1 to 4 minutes)
		// and has both checked flags off.
		assertEquals(0, caught.m_19564_());
		assertTrue(caught.m_19557_() >= 1200 && caught.m_19557_() <= 4800, "duration " + caught.m_19557_());
		assertFalse(caught.m_19572_() || caught.m_19575_());
		// A second hurt while plagued must leave the very same effect instance in place.
		MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player, player.m_269291_().m_269264_(), 50.0F));
		assertSame(caught, player.m_21124_(plague), "no new roll while plagued");

		// 5 damage at 2% a point gives 10%, or about 200 of 2000 hurts; with camo the rate is 2%,
		// or about 40; the bounds leave room for chance.
		int plain = infections(5.0F, 2000);
		assertTrue(plain > 140 && plain < 260, "5 damage, 10 %: " + plain);
		player.getPersistentData().m_128379_("camo", true);
		int camo = infections(5.0F, 2000);
		assertTrue(camo > 15 && camo < 70, "with camo, 2 %: " + camo);
		player.getPersistentData().m_128379_("camo", false);

		// No damage never infects, and neither does damage while sealed or at the origin, outside
		// the jungle.
		assertFalse(hurtCatchesPlague(0.0F));
		player.m_7292_(new MobEffectInstance(sealed, 100, 0));
		assertFalse(hurtCatchesPlague(50.0F), "sealed");
		player.m_21195_(sealed);
		player.m_6021_(0.5D, 64.0D, 0.5D);
		assertFalse(hurtCatchesPlague(50.0F), "outside the jungle");
	}

	@Test
	void levelOneTurnsIntoEndlessLevelTwoThatCostsTwoHealthEveryTenSeconds() {
		// A 60-tick level-one plague is still level one after 40 ticks and becomes level two on
		// the 41st, with duration -1, the value for an endless effect, plus a second effect.
		player.m_7292_(new MobEffectInstance(plague, 60, 0, false, false, false));
		Launcher.tick(40);
		assertEquals(0, player.m_21124_(plague).m_19564_());
		Launcher.tick(1);
		MobEffectInstance two = player.m_21124_(plague);
		assertEquals(1, two.m_19564_());
		assertEquals(-1, two.m_19557_());
		assertFalse(two.m_19572_());
		assertTrue(player.m_21023_(MobEffects.f_19604_));
		// 199 ticks after the switch the player loses 2 health, which fits a 200-tick (10 second)
		// period; the plague stays endless.
		Launcher.tick(198);
		assertEquals(20.0F, player.m_21223_());
		Launcher.tick(1);
		assertEquals(18.0F, player.m_21223_());
		assertEquals(-1, player.m_21124_(plague).m_19557_());

		// Creative players take no plague damage over a full period. In survival, starting at 2
		// health, one more period kills, and the tick after death removes the damage-timer key
		// from persistent data.
		player.m_143403_(GameType.CREATIVE);
		Launcher.tick(200);
		assertEquals(18.0F, player.m_21223_());
		player.m_143403_(GameType.SURVIVAL);
		player.m_21153_(2.0F);
		Launcher.tick(200);
		assertTrue(player.isDeadOrDying());
		Launcher.tick(1);
		assertFalse(player.getPersistentData().m_128441_("AliencraftKeplerPlagueDamageTimer"));
	}

	@Test
	void plagueBlocksHealingExceptInCreative() {
		player.m_7292_(new MobEffectInstance(plague, 10000, 0));
		player.m_21153_(10.0F);
		// Healing does nothing right away, and a direct raise to 15 is set back to 10 within one
		// tick; in creative, healing works as usual.
		player.m_5634_(5.0F);
		assertEquals(10.0F, player.m_21223_());
		Launcher.tick(1);
		player.m_21153_(15.0F);
		Launcher.tick(1);
		assertEquals(10.0F, player.m_21223_());
		player.m_143403_(GameType.CREATIVE);
		player.m_5634_(5.0F);
		assertEquals(15.0F, player.m_21223_());
	}

	private void use(Item item) {
		// Equips the item in the main hand and starts using it through the player's f_8941_ field.
		ItemStack stack = new ItemStack(item);
		player.m_8061_(EquipmentSlot.MAINHAND, stack);
		player.f_8941_.m_6261_(player, player.m_9236_(), stack, InteractionHand.MAIN_HAND);
	}

	@Test
	void milkLeavesThePlagueAsItWasWhenTheDrinkEnded() {
		player.m_7292_(new MobEffectInstance(plague, 2000, 0, false, false, false));
		// Drinking lasts 32 ticks. Afterwards the plague is back at level one with the time it had
		// left when the drink ended, 1961 to 1969 ticks, not a fresh 2000.
		use(Items.f_42455_);
		Launcher.tick(32);
		MobEffectInstance back = player.m_21124_(plague);
		assertNotNull(back);
		assertEquals(0, back.m_19564_());
		assertTrue(back.m_19557_() <= 2000 - 31 && back.m_19557_() > 2000 - 40, "duration " + back.m_19557_());

		// The drink is stopped after 10 ticks, all effects are cleared, and then a finish event is
		// posted by hand: this must bring no plague back.
		use(Items.f_42455_);
		Launcher.tick(10);
		player.m_21253_();
		player.m_21219_();
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.f_42455_), 0, ItemStack.f_41583_));
		assertFalse(player.m_21023_(plague), "a stopped drink restores nothing");

		// A full drink taken with no plague gives none.
		use(Items.f_42455_);
		Launcher.tick(32);
		assertFalse(player.m_21023_(plague));
	}

	@Test
	void crawlingLilyShootsCurePoisonAndWitherAndOneTimeInThreeThePlague() {
		Item shoots = AliencraftKeplerModItems.CRAWLING_LILY_SHOOTS.get();
		int cured = 0;
		// 60 rounds of the plague plus two other effects, each eaten over 32 ticks. In every round
		// the stack must be used up and the other two effects cured, while a 1 in 3 chance, about
		// 20 of 60, cures the plague.
		for (int i = 0; i < 60; i++) {
			player.m_7292_(new MobEffectInstance(plague, 100000, 0));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 1000, 0));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 1000, 0));
			use(shoots);
			Launcher.tick(32);
			assertTrue(player.m_21205_().m_41619_(), "eaten even when not hungry");
			assertFalse(player.m_21023_(MobEffects.f_19614_) || player.m_21023_(MobEffects.f_19615_));
			if (!player.m_21023_(plague))
				cured++;
		}
		assertTrue(cured > 8 && cured < 35, "cured " + cured + " of 60");

		List<Component> tooltip = new ArrayList<>();
		shoots.m_7373_(new ItemStack(shoots), player.m_9236_(), tooltip, TooltipFlag.f_256752_);
		assertEquals(List.of("A fibrous alien remedy.", "Always cures: Poison and Wither", "Kepler Plague: 1 in 3 cure chance"), tooltip.stream().map(Component::getString).toList());
	}

	@Test
	void sealedPlayersRefuseTheHarmfulEffectsListed() {
		// A zombie with the sealed effect still accepts the effect, so the refusal applies to
		// players only.
		Zombie zombie = EntityType.f_20501_.m_20615_(player.m_9236_());
		zombie.m_7292_(new MobEffectInstance(sealed, 200, 0));
		assertTrue(zombie.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0)), "not a player");
		player.m_7292_(new MobEffectInstance(sealed, 200, 0));
		// At amplifier 0 every listed effect is refused, level-one plague included, while
		// level-two plague and an unlisted effect are accepted; once the sealed effect is removed,
		// the first listed effect is accepted again.
		for (MobEffect denied : new MobEffect[] {MobEffects.f_19614_, MobEffects.f_19615_, MobEffects.f_19597_, MobEffects.f_19604_, plague})
			assertFalse(player.m_7292_(new MobEffectInstance(denied, 100, 0)), denied.toString());
		assertTrue(player.m_7292_(new MobEffectInstance(plague, 100, 1)));
		assertTrue(player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0)));
		player.m_21195_(sealed);
		assertTrue(player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0)));
	}

	private void wear(Item helmet, Item chest, Item legs, Item boots) {
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(helmet));
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(chest));
		player.m_8061_(EquipmentSlot.LEGS, new ItemStack(legs));
		player.m_8061_(EquipmentSlot.FEET, new ItemStack(boots));
	}

	@Test
	void aFullSpaceSuitKeepsTheWearerSealed() {
		// After 100 ticks, a full space suit gives the sealed effect at level one with the checked
		// flag off; swapping in one jungle boot removes it within 21 ticks.
		wear(AliencraftKeplerModItems.SPACE_SUIT_HELMET.get(), AliencraftKeplerModItems.SPACE_SUIT_CHESTPLATE.get(), AliencraftKeplerModItems.SPACE_SUIT_LEGGINGS.get(), AliencraftKeplerModItems.SPACE_SUIT_BOOTS.get());
		Launcher.tick(100);
		MobEffectInstance seal = player.m_21124_(sealed);
		assertNotNull(seal);
		assertEquals(0, seal.m_19564_());
		assertFalse(seal.m_19572_());
		player.m_8061_(EquipmentSlot.FEET, new ItemStack(AliencraftKeplerModItems.JUNGLE_ARMOR_RED_BOOTS.get()));
		Launcher.tick(21);
		assertFalse(player.m_21023_(sealed));
	}

	@Test
	void aFullJungleArmourSetGivesJumpSpeedAndCamo() {
		// Mixed colours of jungle armour count as a full set: two effects at amplifier 1 plus the
		// camo flag, which the agressor flag turns off on the next tick and clearing it turns back
		// on.
		wear(AliencraftKeplerModItems.JUNGLE_ARMOR_PINK_HELMET.get(), AliencraftKeplerModItems.JUNGLE_ARMOR_RED_CHESTPLATE.get(), AliencraftKeplerModItems.JUNGLE_ARMOR_PURPLE_LEGGINGS.get(), AliencraftKeplerModItems.JUNGLE_ARMOR_PINK_BOOTS.get());
		Launcher.tick(1);
		assertEquals(1, player.m_21124_(MobEffects.f_19603_).m_19564_());
		assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
		assertFalse(player.m_21124_(MobEffects.f_19596_).m_19572_());
		assertTrue(player.getPersistentData().m_128471_("camo"));
		player.getPersistentData().m_128379_("agressor", true);
		Launcher.tick(1);
		assertFalse(player.getPersistentData().m_128471_("camo"));
		player.getPersistentData().m_128379_("agressor", false);
		Launcher.tick(1);
		assertTrue(player.getPersistentData().m_128471_("camo"));
		// A tick after the whole set is off, no jungle piece is left to tick: the player's own tick clears it.
		for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
			player.m_8061_(slot, ItemStack.f_41583_);
		Launcher.tick(1);
		assertFalse(player.getPersistentData().m_128471_("camo"));
	}
}
