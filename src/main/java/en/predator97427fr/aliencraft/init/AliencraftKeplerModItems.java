/*
 * Declares the mod's items and queues each one for creation in the item registry under the
 * aliencraft_kepler namespace. Every field is filled while the class initialises, in declaration
 * order, by a register call that stores only a supplier. The items themselves are built later,
 * when Forge fires the item registry event for a register attached to the mod event bus. Two
 * helpers cover the common shapes: plain() makes a default Item and block() makes a BlockItem
 * named after a block. Items with their own class or extra arguments call REGISTRY.register
 * directly, and each field's get() only succeeds after registration has run.
 */
package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.item.AlienGooGunItem;
import en.predator97427fr.aliencraft.item.AlienTabItem;
import en.predator97427fr.aliencraft.item.CrawlingLilyShootsItem;
import en.predator97427fr.aliencraft.item.CreativeTeleporterItem;
import en.predator97427fr.aliencraft.item.ElectricLeavesItem;
import en.predator97427fr.aliencraft.item.ElectrogunItem;
import en.predator97427fr.aliencraft.item.ElectrogunMechanismItem;
import en.predator97427fr.aliencraft.item.ElectrogunPowerCellItem;
import en.predator97427fr.aliencraft.item.ElectroplantNodeItem;
import en.predator97427fr.aliencraft.item.FlamethrowerItem;
import en.predator97427fr.aliencraft.item.GuardianSoulItem;
import en.predator97427fr.aliencraft.item.JungleArmorItem;
import en.predator97427fr.aliencraft.item.SoulTrapItem;
import en.predator97427fr.aliencraft.item.SpaceSuitItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every item of the mod. Items without a class of their own are plain items. A spawn egg takes its
 * entity type as a supplier, so the egg can be registered before the entity types.
 */
public class AliencraftKeplerModItems {
	/**
	 * Has to be the first static field. Java runs static initialisers in textual order, and every
	 * field below calls register on this object. Declared further down, it would still be null
	 * when those calls run, and class initialisation would fail with a NullPointerException. Keys
	 * are paths within aliencraft_kepler, and registering the same path twice makes register
	 * throw.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "aliencraft_kepler");
	// Block items, one per block, under the block's id
	public static final RegistryObject<Item> ANCIENT_BEETLE_EGG = block(AliencraftKeplerModBlocks.ANCIENT_BEETLE_EGG);
	/**
	 * block() is passed the block's RegistryObject, not the block itself. getId() is known from
	 * the moment the block was queued, whereas get() would fail here because blocks are not
	 * created during class loading. Reading AliencraftKeplerModBlocks also makes the JVM
	 * initialise that class while this one is still initialising.
	 */
	public static final RegistryObject<Item> ALIEN_MINING_LASER = block(AliencraftKeplerModBlocks.ALIEN_MINING_LASER);
	public static final RegistryObject<Item> ALIEN_PULSAR = block(AliencraftKeplerModBlocks.ALIEN_PULSAR);
	public static final RegistryObject<Item> ARTIFACT_001 = block(AliencraftKeplerModBlocks.ARTIFACT_001);
	public static final RegistryObject<Item> SMALL_DESERT_CACTUS = block(AliencraftKeplerModBlocks.SMALL_DESERT_CACTUS);
	public static final RegistryObject<Item> BIG_ALIEN_CACTUS = block(AliencraftKeplerModBlocks.BIG_ALIEN_CACTUS);
	public static final RegistryObject<Item> ALIEN_CACTUS_FLOWER = block(AliencraftKeplerModBlocks.ALIEN_CACTUS_FLOWER);
	public static final RegistryObject<Item> THORN_FLOWER = block(AliencraftKeplerModBlocks.THORN_FLOWER);
	public static final RegistryObject<Item> CRAWLING_LILY = block(AliencraftKeplerModBlocks.CRAWLING_LILY);
	public static final RegistryObject<Item> HIVE_GRASS = block(AliencraftKeplerModBlocks.HIVE_GRASS);
	public static final RegistryObject<Item> HIVE_SPORES = block(AliencraftKeplerModBlocks.HIVE_SPORES);
	public static final RegistryObject<Item> EMBEDDEDSOLDIER = block(AliencraftKeplerModBlocks.EMBEDDEDSOLDIER);
	public static final RegistryObject<Item> ALIEN_FUNGISTATE_1 = block(AliencraftKeplerModBlocks.ALIEN_FUNGISTATE_1);
	public static final RegistryObject<Item> SPIRAL_TREE_SAPLING = block(AliencraftKeplerModBlocks.SPIRAL_TREE_SAPLING);
	public static final RegistryObject<Item> ALIEN_FERN = block(AliencraftKeplerModBlocks.ALIEN_FERN);
	public static final RegistryObject<Item> DESERTGRASS_3 = block(AliencraftKeplerModBlocks.DESERTGRASS_3);
	public static final RegistryObject<Item> CARNIVOROUS_PLANT = block(AliencraftKeplerModBlocks.CARNIVOROUS_PLANT);
	public static final RegistryObject<Item> ALIENPLANT = block(AliencraftKeplerModBlocks.ALIENPLANT);
	public static final RegistryObject<Item> ALIEN_LILY = block(AliencraftKeplerModBlocks.ALIEN_LILY);
	public static final RegistryObject<Item> BIOLUMINESCENTGRASS_1 = block(AliencraftKeplerModBlocks.BIOLUMINESCENTGRASS_1);
	public static final RegistryObject<Item> ALIEN_CONE_FLOWER = block(AliencraftKeplerModBlocks.ALIEN_CONE_FLOWER);
	public static final RegistryObject<Item> ALIEN_VINES = block(AliencraftKeplerModBlocks.ALIEN_VINES);
	public static final RegistryObject<Item> PURPLE_ALIEN_CRYSTAL = block(AliencraftKeplerModBlocks.PURPLE_ALIEN_CRYSTAL);
	public static final RegistryObject<Item> YELLOW_ALIEN_CRYSTAL = block(AliencraftKeplerModBlocks.YELLOW_ALIEN_CRYSTAL);
	public static final RegistryObject<Item> SMALLROCKS = block(AliencraftKeplerModBlocks.SMALLROCKS);
	/**
	 * Fences, walls, slabs and stairs need nothing special on the item side. A BlockItem asks its
	 * block for the state to place, so a slab's half or a stair's facing is decided by the block
	 * class, not here.
	 */
	public static final RegistryObject<Item> REINFORCED_FENCE = block(AliencraftKeplerModBlocks.REINFORCED_FENCE);
	public static final RegistryObject<Item> REINFORCED_WALL = block(AliencraftKeplerModBlocks.REINFORCED_WALL);
	public static final RegistryObject<Item> REINFORCED_WALL_WARNING = block(AliencraftKeplerModBlocks.REINFORCED_WALL_WARNING);
	public static final RegistryObject<Item> REINFORCEDWARNING_SLAB = block(AliencraftKeplerModBlocks.REINFORCEDWARNING_SLAB);
	public static final RegistryObject<Item> REINFORCED_SLAB = block(AliencraftKeplerModBlocks.REINFORCED_SLAB);
	public static final RegistryObject<Item> REINFORCED_STAIRS = block(AliencraftKeplerModBlocks.REINFORCED_STAIRS);
	public static final RegistryObject<Item> FLOOR_GRILL = block(AliencraftKeplerModBlocks.FLOOR_GRILL);
	public static final RegistryObject<Item> RUSTY_METAL_BLOCK = block(AliencraftKeplerModBlocks.RUSTY_METAL_BLOCK);
	public static final RegistryObject<Item> RUSTY_METAL_BLOCK_2 = block(AliencraftKeplerModBlocks.RUSTY_METAL_BLOCK_2);
	public static final RegistryObject<Item> RUSTY_METAL_BLOCK_4 = block(AliencraftKeplerModBlocks.RUSTY_METAL_BLOCK_4);
	public static final RegistryObject<Item> ALIEN_TECH_BLOCK = block(AliencraftKeplerModBlocks.ALIEN_TECH_BLOCK);
	public static final RegistryObject<Item> JELLYBLOCK = block(AliencraftKeplerModBlocks.JELLYBLOCK);
	public static final RegistryObject<Item> GATEGENERATOR = block(AliencraftKeplerModBlocks.GATEGENERATOR);
	public static final RegistryObject<Item> FUNGAL_WOOD = block(AliencraftKeplerModBlocks.FUNGAL_WOOD);
	public static final RegistryObject<Item> MOSSY_FUNGAL_WOOD = block(AliencraftKeplerModBlocks.MOSSY_FUNGAL_WOOD);
	public static final RegistryObject<Item> DEAD_FUNGAL_LOG = block(AliencraftKeplerModBlocks.DEAD_FUNGAL_LOG);
	public static final RegistryObject<Item> FUNGAL_PLANKS = block(AliencraftKeplerModBlocks.FUNGAL_PLANKS);
	public static final RegistryObject<Item> FUNGAL_PLANKS_STAIRS = block(AliencraftKeplerModBlocks.FUNGAL_PLANKS_STAIRS);
	public static final RegistryObject<Item> FUNGAL_PLANKS_SLAB = block(AliencraftKeplerModBlocks.FUNGAL_PLANKS_SLAB);
	public static final RegistryObject<Item> FUNGAL_PLANKS_FENCE = block(AliencraftKeplerModBlocks.FUNGAL_PLANKS_FENCE);
	public static final RegistryObject<Item> FUNGAL_PLANKS_GATE = block(AliencraftKeplerModBlocks.FUNGAL_PLANKS_GATE);
	public static final RegistryObject<Item> ANCIENTTRAPDOOR = block(AliencraftKeplerModBlocks.ANCIENTTRAPDOOR);
	public static final RegistryObject<Item> DESERT_SCHIST = block(AliencraftKeplerModBlocks.DESERT_SCHIST);
	public static final RegistryObject<Item> GUARDIAN_BLOCK = block(AliencraftKeplerModBlocks.GUARDIAN_BLOCK);
	public static final RegistryObject<Item> KEPLER_SAND = block(AliencraftKeplerModBlocks.KEPLER_SAND);
	public static final RegistryObject<Item> KEPLER_SANDSTONE = block(AliencraftKeplerModBlocks.KEPLER_SANDSTONE);
	public static final RegistryObject<Item> KEPLER_CALCIFIED_SAND = block(AliencraftKeplerModBlocks.KEPLER_CALCIFIED_SAND);
	public static final RegistryObject<Item> KEPLER_SANDSTONE_BRICKS = block(AliencraftKeplerModBlocks.KEPLER_SANDSTONE_BRICKS);
	public static final RegistryObject<Item> KEPLER_CRACKED_SANDSTONE_BRICKS = block(AliencraftKeplerModBlocks.KEPLER_CRACKED_SANDSTONE_BRICKS);
	public static final RegistryObject<Item> KEPLER_SANDSTONE_PILLAR = block(AliencraftKeplerModBlocks.KEPLER_SANDSTONE_PILLAR);
	public static final RegistryObject<Item> KEPLER_CHISELED_SANDSTONE = block(AliencraftKeplerModBlocks.KEPLER_CHISELED_SANDSTONE);
	public static final RegistryObject<Item> KEPLER_CRACKED_SANDSTONE_BRICKS_STAIRS = block(AliencraftKeplerModBlocks.KEPLER_CRACKED_SANDSTONE_BRICKS_STAIRS);
	public static final RegistryObject<Item> KEPLER_SANDSTONE_BRICKS_STAIRS = block(AliencraftKeplerModBlocks.KEPLER_SANDSTONE_BRICKS_STAIRS);
	public static final RegistryObject<Item> KEPLER_SANDSTONE_BRICKS_SLAB = block(AliencraftKeplerModBlocks.KEPLER_SANDSTONE_BRICKS_SLAB);
	public static final RegistryObject<Item> HIVE_RESIN_1 = block(AliencraftKeplerModBlocks.HIVE_RESIN_1);
	public static final RegistryObject<Item> HIVE_RESIN_2 = block(AliencraftKeplerModBlocks.HIVE_RESIN_2);
	public static final RegistryObject<Item> SMALL_GAS_POCKET = block(AliencraftKeplerModBlocks.SMALL_GAS_POCKET);
	public static final RegistryObject<Item> BIG_GAS_POCKET = block(AliencraftKeplerModBlocks.BIG_GAS_POCKET);
	public static final RegistryObject<Item> ASH_BLOCK = block(AliencraftKeplerModBlocks.ASH_BLOCK);
	public static final RegistryObject<Item> CARBONIZED_BONE_BLOCK = block(AliencraftKeplerModBlocks.CARBONIZED_BONE_BLOCK);
	public static final RegistryObject<Item> ANCIENT_BONE_BLOCK = block(AliencraftKeplerModBlocks.ANCIENT_BONE_BLOCK);
	public static final RegistryObject<Item> DESERT_CRYSTAL = block(AliencraftKeplerModBlocks.DESERT_CRYSTAL);
	public static final RegistryObject<Item> FUNGAL_LEAVES = block(AliencraftKeplerModBlocks.FUNGAL_LEAVES);
	public static final RegistryObject<Item> ALIENSHROOMLIGHT = block(AliencraftKeplerModBlocks.ALIENSHROOMLIGHT);
	public static final RegistryObject<Item> FUNGAL_LEAVES_FRUIT = block(AliencraftKeplerModBlocks.FUNGAL_LEAVES_FRUIT);
	public static final RegistryObject<Item> KEPLER_GRASS = block(AliencraftKeplerModBlocks.KEPLER_GRASS);
	public static final RegistryObject<Item> MOSSY_KEPLER_GRANITE = block(AliencraftKeplerModBlocks.MOSSY_KEPLER_GRANITE);
	public static final RegistryObject<Item> KEPLER_GRANITE = block(AliencraftKeplerModBlocks.KEPLER_GRANITE);
	public static final RegistryObject<Item> RED_KEPLER_GRANITE = block(AliencraftKeplerModBlocks.RED_KEPLER_GRANITE);
	public static final RegistryObject<Item> ALIEN_GRANITE_BRICKS = block(AliencraftKeplerModBlocks.ALIEN_GRANITE_BRICKS);
	public static final RegistryObject<Item> ALIEN_GRANITE_BRICKS_STAIRS = block(AliencraftKeplerModBlocks.ALIEN_GRANITE_BRICKS_STAIRS);
	public static final RegistryObject<Item> ALIEN_GRANITE_SLABS = block(AliencraftKeplerModBlocks.ALIEN_GRANITE_SLABS);
	public static final RegistryObject<Item> ALIEN_GRANITE_CRACKED_BRICKS = block(AliencraftKeplerModBlocks.ALIEN_GRANITE_CRACKED_BRICKS);
	public static final RegistryObject<Item> ALIEN_GRANITE_MOSSY_BRICKS = block(AliencraftKeplerModBlocks.ALIEN_GRANITE_MOSSY_BRICKS);
	public static final RegistryObject<Item> CHISELED_ALIEN_GRANITE = block(AliencraftKeplerModBlocks.CHISELED_ALIEN_GRANITE);
	public static final RegistryObject<Item> RED_ALIEN_GRANITE_BRICKS = block(AliencraftKeplerModBlocks.RED_ALIEN_GRANITE_BRICKS);
	public static final RegistryObject<Item> RED_ALIEN_GRANITE_CRACKED_BRICKS = block(AliencraftKeplerModBlocks.RED_ALIEN_GRANITE_CRACKED_BRICKS);
	public static final RegistryObject<Item> RED_CHISELED_ALIEN_GRANITE = block(AliencraftKeplerModBlocks.RED_CHISELED_ALIEN_GRANITE);
	public static final RegistryObject<Item> RED_ALIEN_GRANITE_STAIRS = block(AliencraftKeplerModBlocks.RED_ALIEN_GRANITE_STAIRS);
	public static final RegistryObject<Item> RED_ALIEN_GRANITE_SLAB = block(AliencraftKeplerModBlocks.RED_ALIEN_GRANITE_SLAB);
	/**
	 * The ore blocks get the same BlockItem as any other block. BlockItem only covers holding and
	 * placing, so what happens when the block is mined belongs to the block.
	 */
	public static final RegistryObject<Item> KEPLER_IRON = block(AliencraftKeplerModBlocks.KEPLER_IRON);
	public static final RegistryObject<Item> KEPLER_COAL = block(AliencraftKeplerModBlocks.KEPLER_COAL);
	public static final RegistryObject<Item> KEPLER_LAPIS = block(AliencraftKeplerModBlocks.KEPLER_LAPIS);
	public static final RegistryObject<Item> KEPLER_GOLD = block(AliencraftKeplerModBlocks.KEPLER_GOLD);
	public static final RegistryObject<Item> KEPLER_DIAMOND = block(AliencraftKeplerModBlocks.KEPLER_DIAMOND);
	public static final RegistryObject<Item> KEPLER_EMERALD = block(AliencraftKeplerModBlocks.KEPLER_EMERALD);
	public static final RegistryObject<Item> KEPLER_REDSTONE = block(AliencraftKeplerModBlocks.KEPLER_REDSTONE);
	public static final RegistryObject<Item> KEPLER_COPPER = block(AliencraftKeplerModBlocks.KEPLER_COPPER);
	public static final RegistryObject<Item> KEPLER_DIRT = block(AliencraftKeplerModBlocks.KEPLER_DIRT);
	public static final RegistryObject<Item> HIVE_BURROW = block(AliencraftKeplerModBlocks.HIVE_BURROW);
	/**
	 * All block items get fresh default Item.Properties. As a result each stacks to 64 and has no
	 * rarity or durability of its own, and anything more would need a dedicated item class instead
	 * of block().
	 */
	public static final RegistryObject<Item> SMALL_CARNIVOROUS_PLANT_CLOSED = block(AliencraftKeplerModBlocks.SMALL_CARNIVOROUS_PLANT_CLOSED);
	// Items
	public static final RegistryObject<Item> ALIEN_SWORD = plain("alien_sword");
	/**
	 * Whatever the names say, every entry created through plain() is a default Item. With no food
	 * component it cannot be eaten, with no durability it never wears, and it adds no attack
	 * damage. So the grenades, swords, foods and parts below all behave alike when used.
	 */
	public static final RegistryObject<Item> NEUROTOXIN_GRENADE = plain("neurotoxin_grenade");
	public static final RegistryObject<Item> CONCENTRATED_JUNGLECOCKTAIL = plain("concentrated_junglecocktail");
	public static final RegistryObject<Item> SATURATION_ELIXIR = plain("saturation_elixir");
	public static final RegistryObject<Item> MITE_SHURIKEN = plain("mite_shuriken");
	public static final RegistryObject<Item> MITE_SHURIKEN_GLOWING = plain("mite_shuriken_glowing");
	public static final RegistryObject<Item> GLOW_ESSENCE = plain("glow_essence");
	public static final RegistryObject<Item> REINFORCED_ALLOY_INGOT = plain("reinforced_alloy_ingot");
	public static final RegistryObject<Item> ALIEN_CORE = plain("alien_core");
	public static final RegistryObject<Item> ALIEN_MECHANISM = plain("alien_mechanism");
	public static final RegistryObject<Item> COMPLEX_ALIEN_MECHANISM = plain("complex_alien_mechanism");
	public static final RegistryObject<Item> RIFLE_BARREL = plain("rifle_barrel");
	public static final RegistryObject<Item> RIFLE_STOCK = plain("rifle_stock");
	public static final RegistryObject<Item> ALIEN_SWORD_BLADE = plain("alien_sword_blade");
	public static final RegistryObject<Item> ALIEN_SWORD_HANDLE = plain("alien_sword_handle");
	public static final RegistryObject<Item> FLAMETHROWER_BARREL = plain("flamethrower_barrel");
	public static final RegistryObject<Item> FLAMETHROWERHANDLE = plain("flamethrowerhandle");
	/**
	 * Only a plain Item, not a BucketItem. It carries no fluid, cannot be emptied into the world,
	 * and stacks to 64 like the other plain items.
	 */
	public static final RegistryObject<Item> MOLECULAR_ACID_BUCKET = plain("molecular_acid_bucket");
	// The ammo of the goo gun and the refill of the flamethrower.
	public static final RegistryObject<Item> ALIEN_BIOENERGY_CELL = plain("alien_bioenergy_cell");
	public static final RegistryObject<Item> FLAMETHROWER_FUEL = plain("flamethrower_fuel");
	public static final RegistryObject<Item> LASER_POWER_CELL = plain("laser_power_cell");
	public static final RegistryObject<Item> ALIEN_LILY_FRUIT = plain("alien_lily_fruit");
	public static final RegistryObject<Item> SPIKY_FRUIT = plain("spiky_fruit");
	public static final RegistryObject<Item> JUNGLE_MEAL = plain("jungle_meal");
	public static final RegistryObject<Item> PLANT_MEAL = plain("plant_meal");
	/**
	 * Raw and cooked forms are independent registry entries, and nothing in this class ties one to
	 * the other.
	 */
	public static final RegistryObject<Item> PROTO_BIRD_MEAT_COOKED = plain("proto_bird_meat_cooked");
	public static final RegistryObject<Item> PROTO_BIRD_MEAT = plain("proto_bird_meat");
	public static final RegistryObject<Item> COOKED_AEGIS_MEAT = plain("cooked_aegis_meat");
	public static final RegistryObject<Item> RAW_AEGIS_MEAT = plain("raw_aegis_meat");
	/**
	 * Built through its own class, whose constructor takes no arguments. Any properties, such as
	 * stack size or food value, are therefore chosen inside CrawlingLilyShootsItem. The lambda
	 * delays construction until the registry event.
	 */
	public static final RegistryObject<Item> CRAWLING_LILY_SHOOTS = REGISTRY.register("crawling_lily_shoots", () -> new CrawlingLilyShootsItem());
	public static final RegistryObject<Item> BEETLE_MEAL = plain("beetle_meal");
	public static final RegistryObject<Item> THORN_FLOWER_BRANCH = plain("thorn_flower_branch");
	public static final RegistryObject<Item> ALIEN_SWORD_SHARD = plain("alien_sword_shard");
	public static final RegistryObject<Item> PROTOBIRDFEATHER = plain("protobirdfeather");
	public static final RegistryObject<Item> PHASMA_PLATE = plain("phasma_plate");
	public static final RegistryObject<Item> ARMOR_PLATE = plain("armor_plate");
	public static final RegistryObject<Item> AEGIS_CHITIN_PLATE = plain("aegis_chitin_plate");
	public static final RegistryObject<Item> PROTOREPTILE_BONE = plain("protoreptile_bone");
	public static final RegistryObject<Item> PROTOREPTILE_JAW = plain("protoreptile_jaw");
	public static final RegistryObject<Item> MITE_FANG = plain("mite_fang");
	public static final RegistryObject<Item> AEGISSENSORS = plain("aegissensors");
	public static final RegistryObject<Item> VENOMGLANDS = plain("venomglands");
	public static final RegistryObject<Item> NEUROTOXINSAC = plain("neurotoxinsac");
	public static final RegistryObject<Item> ACID_SAC = plain("acid_sac");
	/**
	 * Same pattern as the lily shoots. The register calls the supplier once during the event, and
	 * the item it returns is what ELECTRIC_LEAVES.get() yields afterwards.
	 */
	public static final RegistryObject<Item> ELECTRIC_LEAVES = REGISTRY.register("electric_leaves", () -> new ElectricLeavesItem());
	public static final RegistryObject<Item> CACTUS_FLOWER = plain("cactus_flower");
	/**
	 * The guardian soul and the electrogun mechanism follow the same pattern of a class with no
	 * arguments. This lets them carry behaviour that plain() items lack.
	 */
	public static final RegistryObject<Item> GUARDIAN_SOUL = REGISTRY.register("guardian_soul", () -> new GuardianSoulItem());
	public static final RegistryObject<Item> ELECTROGUN_MECHANISM = REGISTRY.register("electrogun_mechanism", () -> new ElectrogunMechanismItem());
	public static final RegistryObject<Item> BIO_MATTER = plain("bio_matter");
	public static final RegistryObject<Item> PROTO_REPTILE_SCALE_1 = plain("proto_reptile_scale_1");
	public static final RegistryObject<Item> PROTO_REPTILE_SCALE_2 = plain("proto_reptile_scale_2");
	public static final RegistryObject<Item> PROTO_REPTILE_SCALE_3 = plain("proto_reptile_scale_3");
	public static final RegistryObject<Item> CAMO_MATERIAL = plain("camo_material");
	public static final RegistryObject<Item> ORGANIC_RESIN = plain("organic_resin");
	public static final RegistryObject<Item> JUNGLE_CRYSTAL = plain("jungle_crystal");
	public static final RegistryObject<Item> DESERT_CRYSTAL_SHARD = plain("desert_crystal_shard");
	public static final RegistryObject<Item> GLOWING_SEEDS = plain("glowing_seeds");
	public static final RegistryObject<Item> GLOWING_JELLY = plain("glowing_jelly");
	public static final RegistryObject<Item> FUNGI_JELLY = plain("fungi_jelly");
	public static final RegistryObject<Item> GRENADE_MECHANISM = plain("grenade_mechanism");
	// Weapons and tools
	public static final RegistryObject<Item> CREATIVE_TELEPORTER = REGISTRY.register("creative_teleporter", () -> new CreativeTeleporterItem());
	public static final RegistryObject<Item> ALIEN_GOO_GUN = REGISTRY.register("alien_goo_gun", () -> new AlienGooGunItem());
	public static final RegistryObject<Item> FLAMETHROWER = REGISTRY.register("flamethrower", () -> new FlamethrowerItem());
	public static final RegistryObject<Item> ELECTROGUN = REGISTRY.register("electrogun", () -> new ElectrogunItem());
	public static final RegistryObject<Item> SOUL_TRAP = REGISTRY.register("soul_trap", () -> new SoulTrapItem());
	public static final RegistryObject<Item> ALIEN_TAB = REGISTRY.register("alien_tab", () -> new AlienTabItem());
	// ElectrogunItem looks this one up by its id, electrogun_power_cell.
	public static final RegistryObject<Item> ELECTROGUN_POWER_CELL = REGISTRY.register("electrogun_power_cell", () -> new ElectrogunPowerCellItem());
	public static final RegistryObject<Item> ELECTROPLANT_NODE = REGISTRY.register("electroplant_node", () -> new ElectroplantNodeItem());
	// Armour; the space suit and the jungle armour run their set's procedure while worn
	public static final RegistryObject<Item> SPACE_SUIT_HELMET = REGISTRY.register("space_suit_helmet", () -> new SpaceSuitItem(ArmorItem.Type.HELMET));
	public static final RegistryObject<Item> SPACE_SUIT_CHESTPLATE = REGISTRY.register("space_suit_chestplate", () -> new SpaceSuitItem(ArmorItem.Type.CHESTPLATE));
	public static final RegistryObject<Item> SPACE_SUIT_LEGGINGS = REGISTRY.register("space_suit_leggings", () -> new SpaceSuitItem(ArmorItem.Type.LEGGINGS));
	public static final RegistryObject<Item> SPACE_SUIT_BOOTS = REGISTRY.register("space_suit_boots", () -> new SpaceSuitItem(ArmorItem.Type.BOOTS));
	/**
	 * Unlike the other sets, these pieces are vanilla ArmorItems on the built-in material
	 * ArmorMaterials.f_40457_. Defence, durability and repair ingredient come from that constant,
	 * and no mod class is involved. Each piece still gets its own fresh Item.Properties.
	 */
	public static final RegistryObject<Item> XENOSCORPION_ARMOR_HELMET = REGISTRY.register("xenoscorpion_armor_helmet", () -> new ArmorItem(ArmorMaterials.f_40457_, ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<Item> XENOSCORPION_ARMOR_CHESTPLATE = REGISTRY.register("xenoscorpion_armor_chestplate", () -> new ArmorItem(ArmorMaterials.f_40457_, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<Item> XENOSCORPION_ARMOR_LEGGINGS = REGISTRY.register("xenoscorpion_armor_leggings", () -> new ArmorItem(ArmorMaterials.f_40457_, ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<Item> XENOSCORPION_ARMOR_BOOTS = REGISTRY.register("xenoscorpion_armor_boots", () -> new ArmorItem(ArmorMaterials.f_40457_, ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * The pink, red and purple sets construct JungleArmorItem with the slot type only, so the
	 * colour cannot reach the class through its constructor. The twelve entries differ here solely
	 * by registry id and slot.
	 */
	public static final RegistryObject<Item> JUNGLE_ARMOR_PINK_HELMET = REGISTRY.register("jungle_armor_pink_helmet", () -> new JungleArmorItem(ArmorItem.Type.HELMET));
	public static final RegistryObject<Item> JUNGLE_ARMOR_PINK_CHESTPLATE = REGISTRY.register("jungle_armor_pink_chestplate", () -> new JungleArmorItem(ArmorItem.Type.CHESTPLATE));
	public static final RegistryObject<Item> JUNGLE_ARMOR_PINK_LEGGINGS = REGISTRY.register("jungle_armor_pink_leggings", () -> new JungleArmorItem(ArmorItem.Type.LEGGINGS));
	public static final RegistryObject<Item> JUNGLE_ARMOR_PINK_BOOTS = REGISTRY.register("jungle_armor_pink_boots", () -> new JungleArmorItem(ArmorItem.Type.BOOTS));
	public static final RegistryObject<Item> JUNGLE_ARMOR_RED_HELMET = REGISTRY.register("jungle_armor_red_helmet", () -> new JungleArmorItem(ArmorItem.Type.HELMET));
	public static final RegistryObject<Item> JUNGLE_ARMOR_RED_CHESTPLATE = REGISTRY.register("jungle_armor_red_chestplate", () -> new JungleArmorItem(ArmorItem.Type.CHESTPLATE));
	public static final RegistryObject<Item> JUNGLE_ARMOR_RED_LEGGINGS = REGISTRY.register("jungle_armor_red_leggings", () -> new JungleArmorItem(ArmorItem.Type.LEGGINGS));
	public static final RegistryObject<Item> JUNGLE_ARMOR_RED_BOOTS = REGISTRY.register("jungle_armor_red_boots", () -> new JungleArmorItem(ArmorItem.Type.BOOTS));
	public static final RegistryObject<Item> JUNGLE_ARMOR_PURPLE_HELMET = REGISTRY.register("jungle_armor_purple_helmet", () -> new JungleArmorItem(ArmorItem.Type.HELMET));
	public static final RegistryObject<Item> JUNGLE_ARMOR_PURPLE_CHESTPLATE = REGISTRY.register("jungle_armor_purple_chestplate", () -> new JungleArmorItem(ArmorItem.Type.CHESTPLATE));
	public static final RegistryObject<Item> JUNGLE_ARMOR_PURPLE_LEGGINGS = REGISTRY.register("jungle_armor_purple_leggings", () -> new JungleArmorItem(ArmorItem.Type.LEGGINGS));
	public static final RegistryObject<Item> JUNGLE_ARMOR_PURPLE_BOOTS = REGISTRY.register("jungle_armor_purple_boots", () -> new JungleArmorItem(ArmorItem.Type.BOOTS));
	// Spawn eggs of creatures that exist nowhere yet: plain items
	public static final RegistryObject<Item> ROCKET_SPAWN_EGG = plain("rocket_spawn_egg");
	public static final RegistryObject<Item> PROTO_BIRD_SPAWN_EGG = plain("proto_bird_spawn_egg");
	public static final RegistryObject<Item> PROTO_REPTILE_SPAWN_EGG = plain("proto_reptile_spawn_egg");
	public static final RegistryObject<Item> DESERT_GUARDIAN_SPAWN_EGG = plain("desert_guardian_spawn_egg");
	// Spawn eggs of the registered creatures
	public static final RegistryObject<Item> XENOSCORPION_SURFACE_SPAWN_EGG = REGISTRY.register("xenoscorpion_surface_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.XENOSCORPION_SURFACE, -6724096, -13421773, new Item.Properties()));
	public static final RegistryObject<Item> XENOSCORPION_SPAWN_EGG = REGISTRY.register("xenoscorpion_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.XENOSCORPION, -10079488, -16724788, new Item.Properties()));
	public static final RegistryObject<Item> BURROWER_SPAWN_EGG = REGISTRY.register("burrower_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.BURROWER, -3368704, -10066330, new Item.Properties()));
	/**
	 * The type this egg spawns is paired with NoopRenderer in the client renderer registration.
	 * Its entity is spawned, but nothing of it is drawn.
	 */
	public static final RegistryObject<Item> MEDUSOMORPH_SPAWN_EGG = REGISTRY.register("medusomorph_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.MEDUSOMORPH, -6710785, -16711681, new Item.Properties()));
	public static final RegistryObject<Item> STABBER_SPAWN_EGG = REGISTRY.register("stabber_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.STABBER, -13408768, -3355648, new Item.Properties()));
	public static final RegistryObject<Item> ELECTRO_PLANT_SPAWN_EGG = REGISTRY.register("electro_plant_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.ELECTRO_PLANT, -10079488, -26368, new Item.Properties()));
	public static final RegistryObject<Item> ROGUE_AUTO_TURRET_SPAWN_EGG = REGISTRY.register("rogue_auto_turret_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.ROGUE_AUTO_TURRET, -10066330, -65536, new Item.Properties()));
	/**
	 * Written out in full, but identical to plain("electric_jelly"): a default Item with fresh
	 * properties.
	 */
	public static final RegistryObject<Item> ELECTRIC_JELLY = REGISTRY.register("electric_jelly", () -> new Item(new Item.Properties()));
	// The jungle creatures and what they eat
	public static final RegistryObject<Item> TREE_MITE_SPAWN_EGG = REGISTRY.register("tree_mite_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.TREE_MITE, -10079488, -6750208, new Item.Properties()));
	public static final RegistryObject<Item> GIANT_STICK_BUG_SPAWN_EGG = REGISTRY.register("giant_stick_bug_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.GIANT_STICK_BUG, -10066432, -6711040, new Item.Properties()));
	public static final RegistryObject<Item> GIANTCARNIVOROUS_PLANT_SPAWN_EGG = REGISTRY.register("giantcarnivorous_plant_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.GIANTCARNIVOROUS_PLANT, -16737997, -3407872, new Item.Properties()));
	public static final RegistryObject<Item> AEGIS_SPAWN_EGG = REGISTRY.register("aegis_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.AEGIS, -13395712, -16724788, new Item.Properties()));
	/**
	 * Every type given a renderer on the client has an egg here except BULLET,
	 * ALIENRIFLEPROJECTILE, FLAMES and MITE_TRAP, which get none.
	 */
	public static final RegistryObject<Item> ANCIENT_BEETLE_SPAWN_EGG = REGISTRY.register("ancient_beetle_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.ANCIENT_BEETLE, -16751002, -3355444, new Item.Properties()));
	/**
	 * plain() can be called this late in the list because it is a static method and REGISTRY was
	 * set before any field.
	 */
	public static final RegistryObject<Item> ALIEN_FERN_BRANCH = plain("alien_fern_branch");
	public static final RegistryObject<Item> ALIEN_FRUIT = plain("alien_fruit");

	/**
	 * Each call builds a new supplier, so each registry entry gets its own Item instance, and the
	 * default Item.Properties give a stack size of 64. The name must be a valid resource path
	 * (lowercase letters, digits, '_', '-', '.', '/') or ResourceLocation rejects it. Reusing a
	 * name already registered here makes register throw.
	 */
	private static RegistryObject<Item> plain(String name) {
		return REGISTRY.register(name, () -> new Item(new Item.Properties()));
	}

	/**
	 * Names the item by what m_135815_ returns for the block's id, always inside this register's
	 * aliencraft_kepler namespace. block.get() sits inside the lambda on purpose. The block is
	 * only looked up when the item is built during item registration, which Forge runs after block
	 * registration, so the block exists by then. Called outside the supplier, it would run during
	 * class loading and fail.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
