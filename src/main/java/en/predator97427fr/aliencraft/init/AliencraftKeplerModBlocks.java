package en.predator97427fr.aliencraft.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the blocks of the mod under the aliencraft_kepler namespace.
 */
public class AliencraftKeplerModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "aliencraft_kepler");
	// What burnt soft blocks turn into.
	public static final RegistryObject<Block> ASH_BLOCK = REGISTRY.register("ash_block", () -> new Block(BlockBehaviour.Properties.m_284310_()));
}
