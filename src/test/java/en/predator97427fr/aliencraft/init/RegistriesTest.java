/*
 * Checks what the mod registers under the aliencraft_kepler namespace once Launcher.boot has run:
 * the number of sound events, the types and fire and blast values of the fungal-plank and
 * red-granite building blocks, the plague and sealing effects, and the exact contents of the
 * creative tab. Block and item lookups go through two helpers that fix the namespace. The tab test
 * builds its expected list by reflection over the field names in TAB_ORDER and compares it with
 * the tab after rebuilding it. Because of that, TAB_ORDER, the field names in the init classes and
 * the tab's own list must change together.
 */
package en.predator97427fr.aliencraft.init;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.block.FungalPlanksFenceBlock;
import en.predator97427fr.aliencraft.block.FungalPlanksGateBlock;
import en.predator97427fr.aliencraft.block.FungalPlanksSlabBlock;
import en.predator97427fr.aliencraft.block.FungalPlanksStairsBlock;
import en.predator97427fr.aliencraft.block.RedAlienGraniteStairsBlock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegistriesTest {
	@BeforeAll
	static void boot() {
		// Runs once for the whole class, since every test reads registries that boot fills. The
		// effect test also calls TestWorld.reset to get a player.
		Launcher.boot();
	}

	private static Block block(String id) {
		// Both helpers fix the namespace to aliencraft_kepler, so callers pass only the path, for
		// example "fungal_planks_fence".
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("aliencraft_kepler", id));
	}

	private static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("aliencraft_kepler", id));
	}

	@Test
	void theModsSoundEventsAreRegistered() {
		// Counts the keys whose m_135827_ equals the mod id. Adding or removing any of the mod's
		// sounds changes the expected 73.
		long sounds = ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(id -> id.m_135827_().equals("aliencraft_kepler")).count();
		assertEquals(73, sounds);
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler", "xenoscorpion_surfacing")));
	}

	@Test
	void fungalPlankBlocksAreWoodenAndBurn() {
		assertInstanceOf(FungalPlanksFenceBlock.class, block("fungal_planks_fence"));
		assertInstanceOf(FungalPlanksGateBlock.class, block("fungal_planks_gate"));
		assertInstanceOf(FungalPlanksSlabBlock.class, block("fungal_planks_slab"));
		Block stairs = block("fungal_planks_stairs");
		assertInstanceOf(FungalPlanksStairsBlock.class, stairs);
		// All four plank shapes must give flammability 20 facing up in the Kepler level and 3.0
		// from m_7325_, so they stay one matching wooden family.
		for (String id : new String[] {"fungal_planks_fence", "fungal_planks_gate", "fungal_planks_slab", "fungal_planks_stairs"}) {
			assertEquals(20, block(id).getFlammability(block(id).m_49966_(), TestWorld.kepler(), null, Direction.UP), id);
			assertEquals(3.0F, block(id).m_7325_(), id);
		}
		assertFalse(stairs.m_6724_(stairs.m_49966_()));
		// The pattern yields null when the fence item is not a BlockItem, and assertSame then
		// fails; otherwise the item's block must be the very fence block.
		assertSame(block("fungal_planks_fence"), item("fungal_planks_fence") instanceof net.minecraft.world.item.BlockItem b ? b.m_40614_() : null);
	}

	@Test
	void redAlienGraniteBlocksResistExplosions() {
		// All five red granite shapes share 1000.0 from m_7325_ and flammability 0, the reverse of
		// the planks above.
		for (String id : new String[] {"red_alien_granite_bricks", "red_alien_granite_cracked_bricks", "red_chiseled_alien_granite", "red_alien_granite_slab", "red_alien_granite_stairs"}) {
			assertEquals(1000.0F, block(id).m_7325_(), id);
			assertEquals(0, block(id).getFlammability(block(id).m_49966_(), TestWorld.kepler(), null, Direction.UP), id);
		}
		assertInstanceOf(RedAlienGraniteStairsBlock.class, block("red_alien_granite_stairs"));
		assertFalse(block("red_alien_granite_stairs").m_6724_(block("red_alien_granite_stairs").m_49966_()));
	}

	@Test
	void plagueIsHarmfulAndSealingSlowsByThirtyPercentAtAnyLevel() {
		MobEffect plague = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("aliencraft_kepler", "kepler_plague"));
		MobEffect sealed = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("aliencraft_kepler", "hermetically_sealed"));
		assertEquals(MobEffectCategory.HARMFUL, plague.m_19483_());
		// Masking with 0xFFFFFF keeps only the low 24 bits, so any high bits in the returned int
		// do not affect the comparison.
		assertEquals(0x660066, plague.m_19484_() & 0xFFFFFF);
		assertEquals(MobEffectCategory.BENEFICIAL, sealed.m_19483_());
		ServerPlayer player = TestWorld.reset();
		// Amplifier 5 is used to show that the level makes no difference. The value read through
		// Attributes.f_22279_ falls from 0.1 to 0.07 (0.1 times 0.7, a 30 percent drop) and
		// returns to 0.1 once the effect is removed.
		player.m_7292_(new MobEffectInstance(sealed, 100, 5));
		assertEquals(0.07D, player.m_21133_(Attributes.f_22279_), 1.0E-9);
		player.m_21195_(sealed);
		assertEquals(0.1D, player.m_21133_(Attributes.f_22279_), 1.0E-9);
	}

	// The creative tab's order: I = the item field, B = the block field's item.
	private static final String TAB_ORDER =
			"I:CREATIVE_TELEPORTER I:ROCKET_SPAWN_EGG B:ANCIENT_BEETLE_EGG I:ALIEN_SWORD I:ALIEN_GOO_GUN " +
			"I:FLAMETHROWER I:ELECTROGUN I:SOUL_TRAP B:ALIEN_MINING_LASER B:ALIEN_PULSAR B:ARTIFACT_001 " +
			"I:NEUROTOXIN_GRENADE I:CONCENTRATED_JUNGLECOCKTAIL I:SATURATION_ELIXIR I:SPACE_SUIT_HELMET " +
			"I:SPACE_SUIT_CHESTPLATE I:SPACE_SUIT_LEGGINGS I:SPACE_SUIT_BOOTS I:MITE_SHURIKEN " +
			"I:MITE_SHURIKEN_GLOWING I:ALIEN_TAB I:GLOW_ESSENCE I:REINFORCED_ALLOY_INGOT I:ALIEN_CORE " +
			"I:ALIEN_MECHANISM I:COMPLEX_ALIEN_MECHANISM I:RIFLE_BARREL I:RIFLE_STOCK I:ALIEN_SWORD_BLADE " +
			"I:ALIEN_SWORD_HANDLE I:FLAMETHROWER_BARREL I:FLAMETHROWERHANDLE I:MOLECULAR_ACID_BUCKET " +
			"I:ALIEN_BIOENERGY_CELL I:FLAMETHROWER_FUEL I:LASER_POWER_CELL I:ELECTROGUN_POWER_CELL " +
			"I:ALIEN_FRUIT I:ALIEN_LILY_FRUIT I:SPIKY_FRUIT I:JUNGLE_MEAL I:PLANT_MEAL " +
			"I:PROTO_BIRD_MEAT_COOKED I:PROTO_BIRD_MEAT I:COOKED_AEGIS_MEAT I:RAW_AEGIS_MEAT " +
			"I:XENOSCORPION_ARMOR_HELMET I:XENOSCORPION_ARMOR_CHESTPLATE I:XENOSCORPION_ARMOR_LEGGINGS " +
			"I:XENOSCORPION_ARMOR_BOOTS I:JUNGLE_ARMOR_PINK_HELMET I:JUNGLE_ARMOR_PINK_CHESTPLATE " +
			"I:JUNGLE_ARMOR_PINK_LEGGINGS I:JUNGLE_ARMOR_PINK_BOOTS I:JUNGLE_ARMOR_RED_HELMET " +
			"I:JUNGLE_ARMOR_RED_CHESTPLATE I:JUNGLE_ARMOR_RED_LEGGINGS I:JUNGLE_ARMOR_RED_BOOTS " +
			"I:JUNGLE_ARMOR_PURPLE_HELMET I:JUNGLE_ARMOR_PURPLE_CHESTPLATE I:JUNGLE_ARMOR_PURPLE_LEGGINGS " +
			"I:JUNGLE_ARMOR_PURPLE_BOOTS I:CRAWLING_LILY_SHOOTS I:BEETLE_MEAL I:ROGUE_AUTO_TURRET_SPAWN_EGG " +
			"B:SMALL_DESERT_CACTUS B:BIG_ALIEN_CACTUS B:ALIEN_CACTUS_FLOWER B:THORN_FLOWER B:CRAWLING_LILY " +
			"B:HIVE_GRASS B:HIVE_SPORES B:EMBEDDEDSOLDIER B:ALIEN_FUNGISTATE_1 B:SPIRAL_TREE_SAPLING " +
			"B:ALIEN_FERN B:DESERTGRASS_3 B:CARNIVOROUS_PLANT B:ALIENPLANT B:ALIEN_LILY " +
			"B:BIOLUMINESCENTGRASS_1 B:ALIEN_CONE_FLOWER B:ALIEN_VINES I:ALIEN_FERN_BRANCH " +
			"I:THORN_FLOWER_BRANCH I:ALIEN_SWORD_SHARD I:PROTOBIRDFEATHER I:PHASMA_PLATE I:ARMOR_PLATE " +
			"I:AEGIS_CHITIN_PLATE I:PROTOREPTILE_BONE I:PROTOREPTILE_JAW I:MITE_FANG I:AEGISSENSORS " +
			"I:VENOMGLANDS I:NEUROTOXINSAC I:ACID_SAC I:ELECTROPLANT_NODE I:ELECTRIC_LEAVES I:ELECTRIC_JELLY " +
			"I:CACTUS_FLOWER I:GUARDIAN_SOUL I:ELECTROGUN_MECHANISM I:BIO_MATTER I:PROTO_REPTILE_SCALE_1 " +
			"I:PROTO_REPTILE_SCALE_2 I:PROTO_REPTILE_SCALE_3 I:CAMO_MATERIAL I:ORGANIC_RESIN " +
			"B:PURPLE_ALIEN_CRYSTAL B:YELLOW_ALIEN_CRYSTAL I:JUNGLE_CRYSTAL I:DESERT_CRYSTAL_SHARD " +
			"I:GLOWING_SEEDS I:GLOWING_JELLY I:FUNGI_JELLY B:SMALLROCKS I:GRENADE_MECHANISM " +
			"B:REINFORCED_FENCE B:REINFORCED_WALL B:REINFORCED_WALL_WARNING B:REINFORCEDWARNING_SLAB " +
			"B:REINFORCED_SLAB B:REINFORCED_STAIRS B:FLOOR_GRILL B:RUSTY_METAL_BLOCK B:RUSTY_METAL_BLOCK_2 " +
			"B:RUSTY_METAL_BLOCK_4 B:ALIEN_TECH_BLOCK B:JELLYBLOCK B:GATEGENERATOR B:FUNGAL_WOOD " +
			"B:MOSSY_FUNGAL_WOOD B:DEAD_FUNGAL_LOG B:FUNGAL_PLANKS B:FUNGAL_PLANKS_STAIRS " +
			"B:FUNGAL_PLANKS_SLAB B:FUNGAL_PLANKS_FENCE B:FUNGAL_PLANKS_GATE B:ANCIENTTRAPDOOR " +
			"B:DESERT_SCHIST B:GUARDIAN_BLOCK B:KEPLER_SAND B:KEPLER_SANDSTONE B:KEPLER_CALCIFIED_SAND " +
			"B:KEPLER_SANDSTONE_BRICKS B:KEPLER_CRACKED_SANDSTONE_BRICKS B:KEPLER_SANDSTONE_PILLAR " +
			"B:KEPLER_CHISELED_SANDSTONE B:KEPLER_CRACKED_SANDSTONE_BRICKS_STAIRS " +
			"B:KEPLER_SANDSTONE_BRICKS_STAIRS B:KEPLER_SANDSTONE_BRICKS_SLAB B:HIVE_RESIN_1 B:HIVE_RESIN_2 " +
			"B:SMALL_GAS_POCKET B:BIG_GAS_POCKET B:ASH_BLOCK B:CARBONIZED_BONE_BLOCK B:ANCIENT_BONE_BLOCK " +
			"B:DESERT_CRYSTAL B:FUNGAL_LEAVES B:ALIENSHROOMLIGHT B:FUNGAL_LEAVES_FRUIT B:KEPLER_GRASS " +
			"B:MOSSY_KEPLER_GRANITE B:KEPLER_GRANITE B:RED_KEPLER_GRANITE B:ALIEN_GRANITE_BRICKS " +
			"B:ALIEN_GRANITE_BRICKS_STAIRS B:ALIEN_GRANITE_SLABS B:ALIEN_GRANITE_CRACKED_BRICKS " +
			"B:ALIEN_GRANITE_MOSSY_BRICKS B:CHISELED_ALIEN_GRANITE B:RED_ALIEN_GRANITE_BRICKS " +
			"B:RED_ALIEN_GRANITE_CRACKED_BRICKS B:RED_CHISELED_ALIEN_GRANITE B:RED_ALIEN_GRANITE_STAIRS " +
			"B:RED_ALIEN_GRANITE_SLAB B:KEPLER_IRON B:KEPLER_COAL B:KEPLER_LAPIS B:KEPLER_GOLD " +
			"B:KEPLER_DIAMOND B:KEPLER_EMERALD B:KEPLER_REDSTONE B:KEPLER_COPPER B:KEPLER_DIRT " +
			"I:PROTO_BIRD_SPAWN_EGG I:PROTO_REPTILE_SPAWN_EGG I:TREE_MITE_SPAWN_EGG " +
			"I:GIANT_STICK_BUG_SPAWN_EGG I:GIANTCARNIVOROUS_PLANT_SPAWN_EGG I:AEGIS_SPAWN_EGG " +
			"I:STABBER_SPAWN_EGG I:XENOSCORPION_SPAWN_EGG I:ANCIENT_BEETLE_SPAWN_EGG I:BURROWER_SPAWN_EGG " +
			"I:MEDUSOMORPH_SPAWN_EGG I:DESERT_GUARDIAN_SPAWN_EGG I:ELECTRO_PLANT_SPAWN_EGG " +
			"I:XENOSCORPION_SURFACE_SPAWN_EGG B:HIVE_BURROW";

	@Test
	void theCreativeTabListsItsEntriesInOrder() throws ReflectiveOperationException {
		// The tab is looked up by id; its title is compared as a translation key string and its
		// icon must be the beetle egg block's item.
		CreativeModeTab tab = RegistryManager.get(Registries.f_279569_).getValue(new ResourceLocation("aliencraft_kepler", "alien_craft"));
		assertEquals("item_group.aliencraft_kepler.alien_craft", tab.m_40786_().getString());
		assertSame(AliencraftKeplerModBlocks.ANCIENT_BEETLE_EGG.get().m_5456_(), tab.m_40787_().m_41720_());
		// Opening the creative inventory rebuilds the contents, as the host does.
		tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
		List<Item> expected = new ArrayList<>();
		// Splitting on single spaces works because each joined line of TAB_ORDER ends with exactly
		// one space. A doubled space would give an empty entry, and substring(2) would then throw.
		for (String entry : TAB_ORDER.split(" ")) {
			boolean block = entry.startsWith("B:");
			// "B:KEPLER_SAND" reads the static field AliencraftKeplerModBlocks.KEPLER_SAND, hence
			// get(null); "I:" entries read AliencraftKeplerModItems. A misspelt name throws
			// NoSuchFieldException, which the method's throws clause covers.
			Object field = (block ? AliencraftKeplerModBlocks.class : AliencraftKeplerModItems.class).getField(entry.substring(2)).get(null);
			Object value = ((RegistryObject<?>) field).get();
			// Block entries are turned into their item through m_5456_, because the tab holds
			// items.
			expected.add(block ? ((Block) value).m_5456_() : (Item) value);
		}
		List<Item> shown = tab.m_260957_().stream().map(ItemStack::m_41720_).toList();
		// 202 is both the list length and the number of distinct items, so no entry repeats.
		// Together with the list comparison, this fixes both the order and the membership.
		assertEquals(202, shown.size());
		assertEquals(expected, shown);
		assertEquals(202, new HashSet<>(shown).size());
		// Items.f_41852_ must not show up anywhere in the tab.
		assertFalse(shown.contains(Items.f_41852_));
	}
}
