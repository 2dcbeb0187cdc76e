package en.predator97427fr.aliencraft.init;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.block.FungalPlanksFenceBlock;
import en.predator97427fr.aliencraft.block.FungalPlanksGateBlock;
import en.predator97427fr.aliencraft.block.FungalPlanksSlabBlock;
import en.predator97427fr.aliencraft.block.FungalPlanksStairsBlock;
import en.predator97427fr.aliencraft.block.RedAlienGraniteStairsBlock;
import en.predator97427fr.aliencraft.item.ElectricLeavesItem;
import en.predator97427fr.aliencraft.item.ElectrogunMechanismItem;
import en.predator97427fr.aliencraft.item.GuardianSoulItem;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegistriesTest {
	@BeforeAll
	static void boot() {
		Launcher.boot();
	}

	private static Block block(String id) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("aliencraft_kepler", id));
	}

	private static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("aliencraft_kepler", id));
	}

	@Test
	void soundEventsAndTheSummaryLine() {
		long sounds = ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(id -> id.m_135827_().equals("aliencraft_kepler")).count();
		assertEquals(73, sounds);
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler", "xenoscorpion_surfacing")));
		String summary = Launcher.summary();
		assertTrue(summary.contains(" 96 blocks,") && summary.contains(" 73 sounds,") && summary.contains(" 2 effects,"), summary);
	}

	@Test
	void fungalPlankBlocksAreWoodenAndBurn() {
		assertInstanceOf(FungalPlanksFenceBlock.class, block("fungal_planks_fence"));
		assertInstanceOf(FungalPlanksGateBlock.class, block("fungal_planks_gate"));
		assertInstanceOf(FungalPlanksSlabBlock.class, block("fungal_planks_slab"));
		Block stairs = block("fungal_planks_stairs");
		assertInstanceOf(FungalPlanksStairsBlock.class, stairs);
		for (String id : new String[] {"fungal_planks_fence", "fungal_planks_gate", "fungal_planks_slab", "fungal_planks_stairs"}) {
			assertEquals(20, block(id).getFlammability(block(id).m_49966_(), TestWorld.kepler(), null, Direction.UP), id);
			assertEquals(3.0F, block(id).m_7325_(), id);
		}
		assertFalse(stairs.m_6724_(stairs.m_49966_()));
		assertSame(block("fungal_planks_fence"), item("fungal_planks_fence") instanceof net.minecraft.world.item.BlockItem b ? b.m_40614_() : null);
	}

	@Test
	void redAlienGraniteBlocksResistExplosions() {
		for (String id : new String[] {"red_alien_granite_bricks", "red_alien_granite_cracked_bricks", "red_chiseled_alien_granite", "red_alien_granite_slab", "red_alien_granite_stairs"}) {
			assertEquals(1000.0F, block(id).m_7325_(), id);
			assertEquals(0, block(id).getFlammability(block(id).m_49966_(), TestWorld.kepler(), null, Direction.UP), id);
		}
		assertInstanceOf(RedAlienGraniteStairsBlock.class, block("red_alien_granite_stairs"));
		assertFalse(block("red_alien_granite_stairs").m_6724_(block("red_alien_granite_stairs").m_49966_()));
	}

	@Test
	void plainMaterialItemsStackTo64() {
		assertInstanceOf(ElectricLeavesItem.class, item("electric_leaves"));
		assertInstanceOf(ElectrogunMechanismItem.class, item("electrogun_mechanism"));
		assertInstanceOf(GuardianSoulItem.class, item("guardian_soul"));
		for (String id : new String[] {"electric_leaves", "electrogun_mechanism", "guardian_soul", "kepler_sand", "rocket_spawn_egg"})
			assertEquals(64, item(id).m_41459_(), id);
	}

	@Test
	void plagueIsHarmfulAndSealingSlowsByThirtyPercentAtAnyLevel() {
		MobEffect plague = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("aliencraft_kepler", "kepler_plague"));
		MobEffect sealed = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("aliencraft_kepler", "hermetically_sealed"));
		assertEquals(MobEffectCategory.HARMFUL, plague.m_19483_());
		assertEquals(0x660066, plague.m_19484_() & 0xFFFFFF);
		assertEquals(MobEffectCategory.BENEFICIAL, sealed.m_19483_());
		ServerPlayer player = TestWorld.reset();
		player.m_7292_(new MobEffectInstance(sealed, 100, 5));
		assertEquals(0.07D, player.m_21133_(Attributes.f_22279_), 1.0E-9);
		player.m_21195_(sealed);
		assertEquals(0.1D, player.m_21133_(Attributes.f_22279_), 1.0E-9);
	}
}
