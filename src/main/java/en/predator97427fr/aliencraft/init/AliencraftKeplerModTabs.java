/*
 * Registers one creative-mode tab under the "aliencraft_kepler" namespace through a Forge
 * DeferredRegister. REGISTRY collects the tab's supplier, and ALIEN_CRAFT is the handle through
 * which that tab is reached once it exists. Nothing is built at class load. The supplier, its icon
 * supplier and its entries lambda run only when Forge processes this register, which needs
 * REGISTRY to have been registered with an event bus first. The entries lambda reads the mod's
 * item and block RegistryObjects, so every one of them must already be registered when it runs. It
 * adds them one call at a time in source order.
 */
package en.predator97427fr.aliencraft.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, created when the class is first loaded. REGISTRY must stay declared
 * above ALIEN_CRAFT. Java runs static initializers in textual order, and ALIEN_CRAFT calls
 * REGISTRY.register, so swapping the two fields would make that call see a null REGISTRY.
 */
public class AliencraftKeplerModTabs {
	/**
	 * The second argument is the namespace for every id registered here. For example,
	 * "alien_craft" below becomes the id aliencraft_kepler:alien_craft. Changing this string
	 * changes every such id at once.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "aliencraft_kepler");
	/**
	 * register returns the RegistryObject immediately, but the supplier lambda is only stored
	 * until the registry event, and ALIEN_CRAFT.get() is usable only after that. The chain works
	 * in steps. It takes a Component made from the "item_group.aliencraft_kepler.alien_craft"
	 * string. It then takes an icon supplier that builds a new one-count ItemStack of
	 * ANCIENT_BEETLE_EGG each time it is called. Next it takes the entries lambda, and the closing
	 * m_257652_ call turns the builder into the CreativeModeTab the supplier returns. Renaming
	 * "alien_craft" changes the registered id.
	 */
	public static final RegistryObject<CreativeModeTab> ALIEN_CRAFT = REGISTRY.register("alien_craft",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.aliencraft_kepler.alien_craft")).m_257737_(() -> new ItemStack(AliencraftKeplerModBlocks.ANCIENT_BEETLE_EGG.get())).m_257501_((parameters, tabData) -> {
				// The lambda never reads its parameters argument; it only calls m_246326_ on
				// tabData, once per entry. Every get() here runs when the lambda is invoked, not
				// when this class loads, so these references do not force the item or block
				// classes to initialize early. An entry whose RegistryObject was never registered
				// makes its get() fail, which stops the rest of the list from being added.
				tabData.m_246326_(AliencraftKeplerModItems.CREATIVE_TELEPORTER.get());
				// Spawn eggs are not kept together. This one sits near the top,
				// ROGUE_AUTO_TURRET_SPAWN_EGG further down, and the rest in one run near the end,
				// so their positions follow these call sites.
				tabData.m_246326_(AliencraftKeplerModItems.ROCKET_SPAWN_EGG.get());
				// ANCIENT_BEETLE_EGG is both the tab icon and an entry, but the two are
				// independent. The icon supplier builds its own stack, so deleting this line would
				// remove the entry without changing the icon. Block entries are passed through
				// m_5456_ before m_246326_, while item entries are passed directly.
				tabData.m_246326_(AliencraftKeplerModBlocks.ANCIENT_BEETLE_EGG.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_SWORD.get());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_GOO_GUN.get());
				tabData.m_246326_(AliencraftKeplerModItems.FLAMETHROWER.get());
				tabData.m_246326_(AliencraftKeplerModItems.ELECTROGUN.get());
				tabData.m_246326_(AliencraftKeplerModItems.SOUL_TRAP.get());
				// Block and item entries interleave freely. Position alone decides order, so an
				// item placed between two blocks is added between them.
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_MINING_LASER.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_PULSAR.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ARTIFACT_001.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModItems.NEUROTOXIN_GRENADE.get());
				tabData.m_246326_(AliencraftKeplerModItems.CONCENTRATED_JUNGLECOCKTAIL.get());
				tabData.m_246326_(AliencraftKeplerModItems.SATURATION_ELIXIR.get());
				// The SPACE_SUIT pieces are added helmet, chestplate, leggings, boots as one
				// consecutive run. Inserting another entry inside the run would split the set.
				tabData.m_246326_(AliencraftKeplerModItems.SPACE_SUIT_HELMET.get());
				tabData.m_246326_(AliencraftKeplerModItems.SPACE_SUIT_CHESTPLATE.get());
				tabData.m_246326_(AliencraftKeplerModItems.SPACE_SUIT_LEGGINGS.get());
				tabData.m_246326_(AliencraftKeplerModItems.SPACE_SUIT_BOOTS.get());
				tabData.m_246326_(AliencraftKeplerModItems.MITE_SHURIKEN.get());
				tabData.m_246326_(AliencraftKeplerModItems.MITE_SHURIKEN_GLOWING.get());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_TAB.get());
				tabData.m_246326_(AliencraftKeplerModItems.GLOW_ESSENCE.get());
				tabData.m_246326_(AliencraftKeplerModItems.REINFORCED_ALLOY_INGOT.get());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_CORE.get());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_MECHANISM.get());
				tabData.m_246326_(AliencraftKeplerModItems.COMPLEX_ALIEN_MECHANISM.get());
				tabData.m_246326_(AliencraftKeplerModItems.RIFLE_BARREL.get());
				tabData.m_246326_(AliencraftKeplerModItems.RIFLE_STOCK.get());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_SWORD_BLADE.get());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_SWORD_HANDLE.get());
				tabData.m_246326_(AliencraftKeplerModItems.FLAMETHROWER_BARREL.get());
				tabData.m_246326_(AliencraftKeplerModItems.FLAMETHROWERHANDLE.get());
				// Each entry is added exactly once per run of the lambda. Adding the same registry
				// object in a second call would ask tabData to take it twice, so extra entries
				// should be checked against this list first.
				tabData.m_246326_(AliencraftKeplerModItems.MOLECULAR_ACID_BUCKET.get());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_BIOENERGY_CELL.get());
				tabData.m_246326_(AliencraftKeplerModItems.FLAMETHROWER_FUEL.get());
				tabData.m_246326_(AliencraftKeplerModItems.LASER_POWER_CELL.get());
				tabData.m_246326_(AliencraftKeplerModItems.ELECTROGUN_POWER_CELL.get());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_FRUIT.get());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_LILY_FRUIT.get());
				tabData.m_246326_(AliencraftKeplerModItems.SPIKY_FRUIT.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_MEAL.get());
				tabData.m_246326_(AliencraftKeplerModItems.PLANT_MEAL.get());
				tabData.m_246326_(AliencraftKeplerModItems.PROTO_BIRD_MEAT_COOKED.get());
				tabData.m_246326_(AliencraftKeplerModItems.PROTO_BIRD_MEAT.get());
				tabData.m_246326_(AliencraftKeplerModItems.COOKED_AEGIS_MEAT.get());
				tabData.m_246326_(AliencraftKeplerModItems.RAW_AEGIS_MEAT.get());
				// The same helmet, chestplate, leggings, boots order repeats for the XENOSCORPION
				// set and then for the PINK, RED and PURPLE JUNGLE_ARMOR sets. Keep that order
				// when adding a new colour or set.
				tabData.m_246326_(AliencraftKeplerModItems.XENOSCORPION_ARMOR_HELMET.get());
				tabData.m_246326_(AliencraftKeplerModItems.XENOSCORPION_ARMOR_CHESTPLATE.get());
				tabData.m_246326_(AliencraftKeplerModItems.XENOSCORPION_ARMOR_LEGGINGS.get());
				tabData.m_246326_(AliencraftKeplerModItems.XENOSCORPION_ARMOR_BOOTS.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_PINK_HELMET.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_PINK_CHESTPLATE.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_PINK_LEGGINGS.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_PINK_BOOTS.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_RED_HELMET.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_RED_CHESTPLATE.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_RED_LEGGINGS.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_RED_BOOTS.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_PURPLE_HELMET.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_PURPLE_CHESTPLATE.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_PURPLE_LEGGINGS.get());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_ARMOR_PURPLE_BOOTS.get());
				tabData.m_246326_(AliencraftKeplerModItems.CRAWLING_LILY_SHOOTS.get());
				tabData.m_246326_(AliencraftKeplerModItems.BEETLE_MEAL.get());
				// This spawn egg is placed between food-named and block entries rather than with
				// the egg run further down. Moving it changes only where it is added.
				tabData.m_246326_(AliencraftKeplerModItems.ROGUE_AUTO_TURRET_SPAWN_EGG.get());
				// From here to ALIEN_VINES every entry is a block passed through m_5456_. Each
				// referenced block must be one registered with a matching item, because m_5456_ is
				// read from the block at the moment the lambda runs.
				tabData.m_246326_(AliencraftKeplerModBlocks.SMALL_DESERT_CACTUS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.BIG_ALIEN_CACTUS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_CACTUS_FLOWER.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.THORN_FLOWER.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.CRAWLING_LILY.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.HIVE_GRASS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.HIVE_SPORES.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.EMBEDDEDSOLDIER.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_FUNGISTATE_1.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.SPIRAL_TREE_SAPLING.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_FERN.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.DESERTGRASS_3.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.CARNIVOROUS_PLANT.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIENPLANT.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_LILY.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.BIOLUMINESCENTGRASS_1.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_CONE_FLOWER.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_VINES.get().m_5456_());
				// Item entries resume here. Inserting a new item at the end of this run keeps
				// blocks and items in the same relative positions.
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_FERN_BRANCH.get());
				tabData.m_246326_(AliencraftKeplerModItems.THORN_FLOWER_BRANCH.get());
				tabData.m_246326_(AliencraftKeplerModItems.ALIEN_SWORD_SHARD.get());
				tabData.m_246326_(AliencraftKeplerModItems.PROTOBIRDFEATHER.get());
				tabData.m_246326_(AliencraftKeplerModItems.PHASMA_PLATE.get());
				tabData.m_246326_(AliencraftKeplerModItems.ARMOR_PLATE.get());
				tabData.m_246326_(AliencraftKeplerModItems.AEGIS_CHITIN_PLATE.get());
				tabData.m_246326_(AliencraftKeplerModItems.PROTOREPTILE_BONE.get());
				tabData.m_246326_(AliencraftKeplerModItems.PROTOREPTILE_JAW.get());
				tabData.m_246326_(AliencraftKeplerModItems.MITE_FANG.get());
				tabData.m_246326_(AliencraftKeplerModItems.AEGISSENSORS.get());
				tabData.m_246326_(AliencraftKeplerModItems.VENOMGLANDS.get());
				tabData.m_246326_(AliencraftKeplerModItems.NEUROTOXINSAC.get());
				tabData.m_246326_(AliencraftKeplerModItems.ACID_SAC.get());
				tabData.m_246326_(AliencraftKeplerModItems.ELECTROPLANT_NODE.get());
				tabData.m_246326_(AliencraftKeplerModItems.ELECTRIC_LEAVES.get());
				tabData.m_246326_(AliencraftKeplerModItems.ELECTRIC_JELLY.get());
				tabData.m_246326_(AliencraftKeplerModItems.CACTUS_FLOWER.get());
				tabData.m_246326_(AliencraftKeplerModItems.GUARDIAN_SOUL.get());
				tabData.m_246326_(AliencraftKeplerModItems.ELECTROGUN_MECHANISM.get());
				tabData.m_246326_(AliencraftKeplerModItems.BIO_MATTER.get());
				tabData.m_246326_(AliencraftKeplerModItems.PROTO_REPTILE_SCALE_1.get());
				tabData.m_246326_(AliencraftKeplerModItems.PROTO_REPTILE_SCALE_2.get());
				tabData.m_246326_(AliencraftKeplerModItems.PROTO_REPTILE_SCALE_3.get());
				tabData.m_246326_(AliencraftKeplerModItems.CAMO_MATERIAL.get());
				tabData.m_246326_(AliencraftKeplerModItems.ORGANIC_RESIN.get());
				// The two ALIEN_CRYSTAL blocks are followed directly by crystal-named items, so
				// blocks and items with related names sit next to each other regardless of kind.
				tabData.m_246326_(AliencraftKeplerModBlocks.PURPLE_ALIEN_CRYSTAL.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.YELLOW_ALIEN_CRYSTAL.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModItems.JUNGLE_CRYSTAL.get());
				tabData.m_246326_(AliencraftKeplerModItems.DESERT_CRYSTAL_SHARD.get());
				tabData.m_246326_(AliencraftKeplerModItems.GLOWING_SEEDS.get());
				tabData.m_246326_(AliencraftKeplerModItems.GLOWING_JELLY.get());
				tabData.m_246326_(AliencraftKeplerModItems.FUNGI_JELLY.get());
				tabData.m_246326_(AliencraftKeplerModBlocks.SMALLROCKS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModItems.GRENADE_MECHANISM.get());
				// The REINFORCED_ blocks run as fence, wall, warning wall, warning slab, slab,
				// stairs. Variants of one base block are added after one another, and a new
				// variant of the same base should be added within this run.
				tabData.m_246326_(AliencraftKeplerModBlocks.REINFORCED_FENCE.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.REINFORCED_WALL.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.REINFORCED_WALL_WARNING.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.REINFORCEDWARNING_SLAB.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.REINFORCED_SLAB.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.REINFORCED_STAIRS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.FLOOR_GRILL.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.RUSTY_METAL_BLOCK.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.RUSTY_METAL_BLOCK_2.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.RUSTY_METAL_BLOCK_4.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_TECH_BLOCK.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.JELLYBLOCK.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.GATEGENERATOR.get().m_5456_());
				// The FUNGAL_ wood blocks and their planks, stairs, slab, fence and gate follow
				// one another. The same base-then-variants pattern continues below for the
				// KEPLER_SANDSTONE and ALIEN_GRANITE families.
				tabData.m_246326_(AliencraftKeplerModBlocks.FUNGAL_WOOD.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.MOSSY_FUNGAL_WOOD.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.DEAD_FUNGAL_LOG.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.FUNGAL_PLANKS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.FUNGAL_PLANKS_STAIRS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.FUNGAL_PLANKS_SLAB.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.FUNGAL_PLANKS_FENCE.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.FUNGAL_PLANKS_GATE.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ANCIENTTRAPDOOR.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.DESERT_SCHIST.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.GUARDIAN_BLOCK.get().m_5456_());
				// This run holds sand and sandstone blocks. Stairs and slab variants follow the
				// bricks they are named after, so a new variant goes after its base block.
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_SAND.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_SANDSTONE.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_CALCIFIED_SAND.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_SANDSTONE_BRICKS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_CRACKED_SANDSTONE_BRICKS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_SANDSTONE_PILLAR.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_CHISELED_SANDSTONE.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_CRACKED_SANDSTONE_BRICKS_STAIRS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_SANDSTONE_BRICKS_STAIRS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_SANDSTONE_BRICKS_SLAB.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.HIVE_RESIN_1.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.HIVE_RESIN_2.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.SMALL_GAS_POCKET.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.BIG_GAS_POCKET.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ASH_BLOCK.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.CARBONIZED_BONE_BLOCK.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ANCIENT_BONE_BLOCK.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.DESERT_CRYSTAL.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.FUNGAL_LEAVES.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIENSHROOMLIGHT.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.FUNGAL_LEAVES_FRUIT.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_GRASS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.MOSSY_KEPLER_GRANITE.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_GRANITE.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.RED_KEPLER_GRANITE.get().m_5456_());
				// The plain ALIEN_GRANITE variants come first, then the RED_ ones. Within each
				// colour, bricks come before their stairs or slabs.
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_GRANITE_BRICKS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_GRANITE_BRICKS_STAIRS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_GRANITE_SLABS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_GRANITE_CRACKED_BRICKS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.ALIEN_GRANITE_MOSSY_BRICKS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.CHISELED_ALIEN_GRANITE.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.RED_ALIEN_GRANITE_BRICKS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.RED_ALIEN_GRANITE_CRACKED_BRICKS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.RED_CHISELED_ALIEN_GRANITE.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.RED_ALIEN_GRANITE_STAIRS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.RED_ALIEN_GRANITE_SLAB.get().m_5456_());
				// Eight KEPLER_ blocks run from KEPLER_IRON through KEPLER_COPPER, with
				// KEPLER_DIRT directly after. New blocks of the same naming pattern fit at the end
				// of this run.
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_IRON.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_COAL.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_LAPIS.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_GOLD.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_DIAMOND.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_EMERALD.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_REDSTONE.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_COPPER.get().m_5456_());
				tabData.m_246326_(AliencraftKeplerModBlocks.KEPLER_DIRT.get().m_5456_());
				// This run of fourteen spawn-egg items is the largest group of eggs. Each
				// RegistryObject must hold an item by the time the lambda runs, like every other
				// entry.
				tabData.m_246326_(AliencraftKeplerModItems.PROTO_BIRD_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.PROTO_REPTILE_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.TREE_MITE_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.GIANT_STICK_BUG_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.GIANTCARNIVOROUS_PLANT_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.AEGIS_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.STABBER_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.XENOSCORPION_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.ANCIENT_BEETLE_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.BURROWER_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.MEDUSOMORPH_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.DESERT_GUARDIAN_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.ELECTRO_PLANT_SPAWN_EGG.get());
				tabData.m_246326_(AliencraftKeplerModItems.XENOSCORPION_SURFACE_SPAWN_EGG.get());
				// HIVE_BURROW is the final call, so it is added after the spawn-egg run. Anything
				// appended after this line would come after it.
				tabData.m_246326_(AliencraftKeplerModBlocks.HIVE_BURROW.get().m_5456_());
			}).m_257652_());
}
