/*
 * Declares three block entity types under the mod's namespace. Each supplier builds a type that
 * creates its block entity through the class constructor for exactly one block.
 */
package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.block.entity.CrawlingLilyBlockEntity;
import en.predator97427fr.aliencraft.block.entity.HiveBurrowBlockEntity;
import en.predator97427fr.aliencraft.block.entity.SmallCarnivorousPlantClosedBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's block entity types, each bound to the block that makes it.
 */
public class AliencraftKeplerModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "aliencraft_kepler");
	/**
	 * Suppliers run when Forge fills this registry, after blocks are registered, so the block's
	 * get() resolves. Null is passed where a data fixer type would go.
	 */
	public static final RegistryObject<BlockEntityType<?>> SMALL_CARNIVOROUS_PLANT_CLOSED = REGISTRY.register("small_carnivorous_plant_closed",
			() -> BlockEntityType.Builder.m_155273_(SmallCarnivorousPlantClosedBlockEntity::new, AliencraftKeplerModBlocks.SMALL_CARNIVOROUS_PLANT_CLOSED.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> CRAWLING_LILY = REGISTRY.register("crawling_lily",
			() -> BlockEntityType.Builder.m_155273_(CrawlingLilyBlockEntity::new, AliencraftKeplerModBlocks.CRAWLING_LILY.get()).m_58966_(null));
	/**
	 * The block referenced here is the one registered as hive_burrow in the block list, so the two
	 * ids must stay paired.
	 */
	public static final RegistryObject<BlockEntityType<?>> HIVE_BURROW = REGISTRY.register("hive_burrow",
			() -> BlockEntityType.Builder.m_155273_(HiveBurrowBlockEntity::new, AliencraftKeplerModBlocks.HIVE_BURROW.get()).m_58966_(null));
}
