package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.item.AlienGooGunItem;
import en.predator97427fr.aliencraft.item.AlienTabItem;
import en.predator97427fr.aliencraft.item.CreativeTeleporterItem;
import en.predator97427fr.aliencraft.item.ElectrogunItem;
import en.predator97427fr.aliencraft.item.ElectrogunPowerCellItem;
import en.predator97427fr.aliencraft.item.ElectroplantNodeItem;
import en.predator97427fr.aliencraft.item.FlamethrowerItem;
import en.predator97427fr.aliencraft.item.SoulTrapItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the items of the mod under the aliencraft_kepler namespace. Each field is only a handle;
 * get() works once the item registry has been filled.
 */
public class AliencraftKeplerModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "aliencraft_kepler");
	public static final RegistryObject<Item> CREATIVE_TELEPORTER = REGISTRY.register("creative_teleporter", () -> new CreativeTeleporterItem());
	public static final RegistryObject<Item> ALIEN_GOO_GUN = REGISTRY.register("alien_goo_gun", () -> new AlienGooGunItem());
	public static final RegistryObject<Item> FLAMETHROWER = REGISTRY.register("flamethrower", () -> new FlamethrowerItem());
	public static final RegistryObject<Item> ELECTROGUN = REGISTRY.register("electrogun", () -> new ElectrogunItem());
	public static final RegistryObject<Item> SOUL_TRAP = REGISTRY.register("soul_trap", () -> new SoulTrapItem());
	public static final RegistryObject<Item> ALIEN_TAB = REGISTRY.register("alien_tab", () -> new AlienTabItem());
	// The ammo of the goo gun and the refill of the flamethrower.
	public static final RegistryObject<Item> ALIEN_BIOENERGY_CELL = REGISTRY.register("alien_bioenergy_cell", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> FLAMETHROWER_FUEL = REGISTRY.register("flamethrower_fuel", () -> new Item(new Item.Properties()));
	// ElectrogunItem looks this one up by its id, electrogun_power_cell.
	public static final RegistryObject<Item> ELECTROGUN_POWER_CELL = REGISTRY.register("electrogun_power_cell", () -> new ElectrogunPowerCellItem());
	public static final RegistryObject<Item> ELECTROPLANT_NODE = REGISTRY.register("electroplant_node", () -> new ElectroplantNodeItem());
	public static final RegistryObject<Item> ASH_BLOCK = block(AliencraftKeplerModBlocks.ASH_BLOCK);

	// A block item takes the id of its block.
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
