/*
 * Plays the carnivorous plant's hurt sound at the clicked block. The sound is looked up by its id
 * in the Forge sound registry on each call.
 */
package en.predator97427fr.aliencraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The closed carnivorous plant answers a right-click with its hurt sound.
 */
public class SmallCarnivorousPlantClosedOnBlockRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The sound plays only on the server, with no excluded player, so everyone nearby hears
		// it, the clicker included.
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:carniplant_hurt")), SoundSource.BLOCKS, 1, 1);
	}
}
