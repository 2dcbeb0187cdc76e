package en.predator97427fr.aliencraft.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every item of the mod. A spawn egg takes its entity type as a supplier, so the egg can be
 * registered before the entity types.
 */
public class AliencraftKeplerModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "aliencraft_kepler");
	public static final RegistryObject<Item> XENOSCORPION_SURFACE_SPAWN_EGG = REGISTRY.register("xenoscorpion_surface_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.XENOSCORPION_SURFACE, -6724096, -13421773, new Item.Properties()));
	public static final RegistryObject<Item> XENOSCORPION_SPAWN_EGG = REGISTRY.register("xenoscorpion_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.XENOSCORPION, -10079488, -16724788, new Item.Properties()));
	public static final RegistryObject<Item> BURROWER_SPAWN_EGG = REGISTRY.register("burrower_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.BURROWER, -3368704, -10066330, new Item.Properties()));
	public static final RegistryObject<Item> MEDUSOMORPH_SPAWN_EGG = REGISTRY.register("medusomorph_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.MEDUSOMORPH, -6710785, -16711681, new Item.Properties()));
	public static final RegistryObject<Item> STABBER_SPAWN_EGG = REGISTRY.register("stabber_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.STABBER, -13408768, -3355648, new Item.Properties()));
	public static final RegistryObject<Item> ELECTRO_PLANT_SPAWN_EGG = REGISTRY.register("electro_plant_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.ELECTRO_PLANT, -10079488, -26368, new Item.Properties()));
	public static final RegistryObject<Item> ROGUE_AUTO_TURRET_SPAWN_EGG = REGISTRY.register("rogue_auto_turret_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.ROGUE_AUTO_TURRET, -10066330, -65536, new Item.Properties()));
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
	public static final RegistryObject<Item> ANCIENT_BEETLE_SPAWN_EGG = REGISTRY.register("ancient_beetle_spawn_egg",
			() -> new ForgeSpawnEggItem(AliencraftKeplerModEntities.ANCIENT_BEETLE, -16751002, -3355444, new Item.Properties()));
	public static final RegistryObject<Item> ALIEN_FERN_BRANCH = REGISTRY.register("alien_fern_branch", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ALIEN_FRUIT = REGISTRY.register("alien_fruit", () -> new Item(new Item.Properties()));
}
