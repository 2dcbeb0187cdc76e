/*
 * Rolls a colour variant for an aegis and stores it in the synced field that the three variant
 * conditions compare with 0, 1 and 2.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AegisEntity;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class AegisVariantsProcedure {
	public static void execute(Entity entity) {
		// A null or non-aegis entity leaves everything unchanged.
		if (entity == null)
			return;
		// Colour variant 0, 1 or 2, with equal odds.
		if (entity instanceof AegisEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(AegisEntity.DATA_color_variants, Mth.m_216271_(RandomSource.m_216327_(), 0, 2));
	}
}
