/*
 * Registers every block under the aliencraft_kepler namespace through one deferred register. Most
 * entries go through the plain helper and become a bare block with default properties; a few use
 * their own classes or the vanilla slab, stair and fence kinds. Each field holds a handle whose
 * get() works only after registration, and three of these handles feed the block entity types.
 */
package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.block.CarnivorousPlantBlock;
import en.predator97427fr.aliencraft.block.CrawlingLilyBlock;
import en.predator97427fr.aliencraft.block.FungalPlanksFenceBlock;
import en.predator97427fr.aliencraft.block.FungalPlanksGateBlock;
import en.predator97427fr.aliencraft.block.FungalPlanksSlabBlock;
import en.predator97427fr.aliencraft.block.FungalPlanksStairsBlock;
import en.predator97427fr.aliencraft.block.HiveBurrowBlock;
import en.predator97427fr.aliencraft.block.RedAlienGraniteBricksBlock;
import en.predator97427fr.aliencraft.block.RedAlienGraniteCrackedBricksBlock;
import en.predator97427fr.aliencraft.block.RedAlienGraniteSlabBlock;
import en.predator97427fr.aliencraft.block.RedAlienGraniteStairsBlock;
import en.predator97427fr.aliencraft.block.RedChiseledAlienGraniteBlock;
import en.predator97427fr.aliencraft.block.SmallCarnivorousPlantClosedBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every block of the mod. Blocks without a class of their own are plain blocks (slabs, stairs and
 * fences take the matching vanilla kind). The ids kepler_sand, kepler_sandstone,
 * kepler_calcified_sand and desert_schist are also looked up by string elsewhere.
 */
public class AliencraftKeplerModBlocks {
	/**
	 * Declared first because the static fields below call plain(), which uses REGISTRY. Static
	 * fields initialise in source order, so moving this line down would leave it null when plain()
	 * runs.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "aliencraft_kepler");
	/**
	 * Each id becomes the block's registry name and must be unique within this register; the field
	 * name is only a Java handle.
	 */
	public static final RegistryObject<Block> ANCIENT_BEETLE_EGG = plain("ancient_beetle_egg");
	public static final RegistryObject<Block> ALIEN_MINING_LASER = plain("alien_mining_laser");
	public static final RegistryObject<Block> ALIEN_PULSAR = plain("alien_pulsar");
	public static final RegistryObject<Block> ARTIFACT_001 = plain("artifact_001");
	/**
	 * Plant-like ids such as this one are still registered as full plain blocks with default
	 * properties, not as any vanilla plant kind.
	 */
	public static final RegistryObject<Block> SMALL_DESERT_CACTUS = plain("small_desert_cactus");
	public static final RegistryObject<Block> BIG_ALIEN_CACTUS = plain("big_alien_cactus");
	public static final RegistryObject<Block> ALIEN_CACTUS_FLOWER = plain("alien_cactus_flower");
	public static final RegistryObject<Block> THORN_FLOWER = plain("thorn_flower");
	/**
	 * Uses its own block class and is tied to the crawling_lily block entity type.
	 */
	public static final RegistryObject<Block> CRAWLING_LILY = REGISTRY.register("crawling_lily", () -> new CrawlingLilyBlock());
	public static final RegistryObject<Block> HIVE_GRASS = plain("hive_grass");
	public static final RegistryObject<Block> HIVE_SPORES = plain("hive_spores");
	public static final RegistryObject<Block> EMBEDDEDSOLDIER = plain("embeddedsoldier");
	public static final RegistryObject<Block> ALIEN_FUNGISTATE_1 = plain("alien_fungistate_1");
	public static final RegistryObject<Block> SPIRAL_TREE_SAPLING = plain("spiral_tree_sapling");
	public static final RegistryObject<Block> ALIEN_FERN = plain("alien_fern");
	public static final RegistryObject<Block> DESERTGRASS_3 = plain("desertgrass_3");
	/**
	 * Uses its own class, unlike its plain neighbours, so its behaviour comes from
	 * CarnivorousPlantBlock.
	 */
	public static final RegistryObject<Block> CARNIVOROUS_PLANT = REGISTRY.register("carnivorous_plant", () -> new CarnivorousPlantBlock());
	public static final RegistryObject<Block> ALIENPLANT = plain("alienplant");
	public static final RegistryObject<Block> ALIEN_LILY = plain("alien_lily");
	public static final RegistryObject<Block> BIOLUMINESCENTGRASS_1 = plain("bioluminescentgrass_1");
	public static final RegistryObject<Block> ALIEN_CONE_FLOWER = plain("alien_cone_flower");
	public static final RegistryObject<Block> ALIEN_VINES = plain("alien_vines");
	public static final RegistryObject<Block> PURPLE_ALIEN_CRYSTAL = plain("purple_alien_crystal");
	public static final RegistryObject<Block> YELLOW_ALIEN_CRYSTAL = plain("yellow_alien_crystal");
	public static final RegistryObject<Block> SMALLROCKS = plain("smallrocks");
	/**
	 * Vanilla fence with the same default properties as the plain blocks.
	 */
	public static final RegistryObject<Block> REINFORCED_FENCE = REGISTRY.register("reinforced_fence", () -> new FenceBlock(BlockBehaviour.Properties.m_284310_()));
	/**
	 * Both wall ids are plain blocks, not the vanilla wall kind, unlike the fence, slabs and
	 * stairs beside them.
	 */
	public static final RegistryObject<Block> REINFORCED_WALL = plain("reinforced_wall");
	public static final RegistryObject<Block> REINFORCED_WALL_WARNING = plain("reinforced_wall_warning");
	/**
	 * Vanilla slab; the two reinforced slabs differ only by id.
	 */
	public static final RegistryObject<Block> REINFORCEDWARNING_SLAB = REGISTRY.register("reinforcedwarning_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> REINFORCED_SLAB = REGISTRY.register("reinforced_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()));
	/**
	 * Vanilla stairs need a supplier of the block state they copy. Every stair registered here
	 * passes the default state of the same vanilla block, f_50016_.
	 */
	public static final RegistryObject<Block> REINFORCED_STAIRS = REGISTRY.register("reinforced_stairs", () -> new StairBlock(() -> Blocks.f_50016_.m_49966_(), BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> FLOOR_GRILL = plain("floor_grill");
	public static final RegistryObject<Block> RUSTY_METAL_BLOCK = plain("rusty_metal_block");
	public static final RegistryObject<Block> RUSTY_METAL_BLOCK_2 = plain("rusty_metal_block_2");
	public static final RegistryObject<Block> RUSTY_METAL_BLOCK_4 = plain("rusty_metal_block_4");
	public static final RegistryObject<Block> ALIEN_TECH_BLOCK = plain("alien_tech_block");
	public static final RegistryObject<Block> JELLYBLOCK = plain("jellyblock");
	public static final RegistryObject<Block> GATEGENERATOR = plain("gategenerator");
	/**
	 * The fungal wood and log ids are plain blocks, so they have no axis state to rotate by.
	 */
	public static final RegistryObject<Block> FUNGAL_WOOD = plain("fungal_wood");
	public static final RegistryObject<Block> MOSSY_FUNGAL_WOOD = plain("mossy_fungal_wood");
	public static final RegistryObject<Block> DEAD_FUNGAL_LOG = plain("dead_fungal_log");
	public static final RegistryObject<Block> FUNGAL_PLANKS = plain("fungal_planks");
	/**
	 * Each fungal plank shape has a class of its own, unlike the reinforced and sandstone shapes.
	 */
	public static final RegistryObject<Block> FUNGAL_PLANKS_STAIRS = REGISTRY.register("fungal_planks_stairs", () -> new FungalPlanksStairsBlock());
	public static final RegistryObject<Block> FUNGAL_PLANKS_SLAB = REGISTRY.register("fungal_planks_slab", () -> new FungalPlanksSlabBlock());
	public static final RegistryObject<Block> FUNGAL_PLANKS_FENCE = REGISTRY.register("fungal_planks_fence", () -> new FungalPlanksFenceBlock());
	public static final RegistryObject<Block> FUNGAL_PLANKS_GATE = REGISTRY.register("fungal_planks_gate", () -> new FungalPlanksGateBlock());
	/**
	 * The trapdoor id is a plain block too, not the vanilla trapdoor kind, so it has no open or
	 * closed state.
	 */
	public static final RegistryObject<Block> ANCIENTTRAPDOOR = plain("ancienttrapdoor");
	public static final RegistryObject<Block> DESERT_SCHIST = plain("desert_schist");
	public static final RegistryObject<Block> GUARDIAN_BLOCK = plain("guardian_block");
	public static final RegistryObject<Block> KEPLER_SAND = plain("kepler_sand");
	public static final RegistryObject<Block> KEPLER_SANDSTONE = plain("kepler_sandstone");
	public static final RegistryObject<Block> KEPLER_CALCIFIED_SAND = plain("kepler_calcified_sand");
	public static final RegistryObject<Block> KEPLER_SANDSTONE_BRICKS = plain("kepler_sandstone_bricks");
	public static final RegistryObject<Block> KEPLER_CRACKED_SANDSTONE_BRICKS = plain("kepler_cracked_sandstone_bricks");
	/**
	 * The pillar is a plain block as well, with no axis state.
	 */
	public static final RegistryObject<Block> KEPLER_SANDSTONE_PILLAR = plain("kepler_sandstone_pillar");
	public static final RegistryObject<Block> KEPLER_CHISELED_SANDSTONE = plain("kepler_chiseled_sandstone");
	/**
	 * The sandstone brick stairs and slab reuse the vanilla kinds with default properties, the
	 * same properties as the full block.
	 */
	public static final RegistryObject<Block> KEPLER_CRACKED_SANDSTONE_BRICKS_STAIRS = REGISTRY.register("kepler_cracked_sandstone_bricks_stairs", () -> new StairBlock(() -> Blocks.f_50016_.m_49966_(), BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> KEPLER_SANDSTONE_BRICKS_STAIRS = REGISTRY.register("kepler_sandstone_bricks_stairs", () -> new StairBlock(() -> Blocks.f_50016_.m_49966_(), BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> KEPLER_SANDSTONE_BRICKS_SLAB = REGISTRY.register("kepler_sandstone_bricks_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> HIVE_RESIN_1 = plain("hive_resin_1");
	public static final RegistryObject<Block> HIVE_RESIN_2 = plain("hive_resin_2");
	public static final RegistryObject<Block> SMALL_GAS_POCKET = plain("small_gas_pocket");
	public static final RegistryObject<Block> BIG_GAS_POCKET = plain("big_gas_pocket");
	public static final RegistryObject<Block> ASH_BLOCK = plain("ash_block");
	public static final RegistryObject<Block> CARBONIZED_BONE_BLOCK = plain("carbonized_bone_block");
	public static final RegistryObject<Block> ANCIENT_BONE_BLOCK = plain("ancient_bone_block");
	public static final RegistryObject<Block> DESERT_CRYSTAL = plain("desert_crystal");
	public static final RegistryObject<Block> FUNGAL_LEAVES = plain("fungal_leaves");
	public static final RegistryObject<Block> ALIENSHROOMLIGHT = plain("alienshroomlight");
	public static final RegistryObject<Block> FUNGAL_LEAVES_FRUIT = plain("fungal_leaves_fruit");
	public static final RegistryObject<Block> KEPLER_GRASS = plain("kepler_grass");
	public static final RegistryObject<Block> MOSSY_KEPLER_GRANITE = plain("mossy_kepler_granite");
	public static final RegistryObject<Block> KEPLER_GRANITE = plain("kepler_granite");
	public static final RegistryObject<Block> RED_KEPLER_GRANITE = plain("red_kepler_granite");
	public static final RegistryObject<Block> ALIEN_GRANITE_BRICKS = plain("alien_granite_bricks");
	/**
	 * The plain granite stairs and slab use the vanilla kinds, while the red granite set below has
	 * a dedicated class for every shape.
	 */
	public static final RegistryObject<Block> ALIEN_GRANITE_BRICKS_STAIRS = REGISTRY.register("alien_granite_bricks_stairs", () -> new StairBlock(() -> Blocks.f_50016_.m_49966_(), BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> ALIEN_GRANITE_SLABS = REGISTRY.register("alien_granite_slabs", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> ALIEN_GRANITE_CRACKED_BRICKS = plain("alien_granite_cracked_bricks");
	public static final RegistryObject<Block> ALIEN_GRANITE_MOSSY_BRICKS = plain("alien_granite_mossy_bricks");
	public static final RegistryObject<Block> CHISELED_ALIEN_GRANITE = plain("chiseled_alien_granite");
	public static final RegistryObject<Block> RED_ALIEN_GRANITE_BRICKS = REGISTRY.register("red_alien_granite_bricks", () -> new RedAlienGraniteBricksBlock());
	public static final RegistryObject<Block> RED_ALIEN_GRANITE_CRACKED_BRICKS = REGISTRY.register("red_alien_granite_cracked_bricks", () -> new RedAlienGraniteCrackedBricksBlock());
	public static final RegistryObject<Block> RED_CHISELED_ALIEN_GRANITE = REGISTRY.register("red_chiseled_alien_granite", () -> new RedChiseledAlienGraniteBlock());
	public static final RegistryObject<Block> RED_ALIEN_GRANITE_STAIRS = REGISTRY.register("red_alien_granite_stairs", () -> new RedAlienGraniteStairsBlock());
	public static final RegistryObject<Block> RED_ALIEN_GRANITE_SLAB = REGISTRY.register("red_alien_granite_slab", () -> new RedAlienGraniteSlabBlock());
	/**
	 * Registered as plain blocks with default properties, the same as the stone blocks above them.
	 */
	public static final RegistryObject<Block> KEPLER_IRON = plain("kepler_iron");
	public static final RegistryObject<Block> KEPLER_COAL = plain("kepler_coal");
	public static final RegistryObject<Block> KEPLER_LAPIS = plain("kepler_lapis");
	public static final RegistryObject<Block> KEPLER_GOLD = plain("kepler_gold");
	public static final RegistryObject<Block> KEPLER_DIAMOND = plain("kepler_diamond");
	public static final RegistryObject<Block> KEPLER_EMERALD = plain("kepler_emerald");
	public static final RegistryObject<Block> KEPLER_REDSTONE = plain("kepler_redstone");
	public static final RegistryObject<Block> KEPLER_COPPER = plain("kepler_copper");
	public static final RegistryObject<Block> KEPLER_DIRT = plain("kepler_dirt");
	/**
	 * Both blocks below back block entity types, so their ids must stay in step with
	 * AliencraftKeplerModBlockEntities.
	 */
	public static final RegistryObject<Block> HIVE_BURROW = REGISTRY.register("hive_burrow", () -> new HiveBurrowBlock());
	public static final RegistryObject<Block> SMALL_CARNIVOROUS_PLANT_CLOSED = REGISTRY.register("small_carnivorous_plant_closed", () -> new SmallCarnivorousPlantClosedBlock());

	/**
	 * Each call only registers a supplier. The lambda builds a fresh Block when the registry asks,
	 * so no block is created while this class initialises.
	 */
	private static RegistryObject<Block> plain(String name) {
		// m_284310_ gives the default property set, which the plain blocks share with the vanilla
		// slab, stair and fence entries.
		return REGISTRY.register(name, () -> new Block(BlockBehaviour.Properties.m_284310_()));
	}
}
