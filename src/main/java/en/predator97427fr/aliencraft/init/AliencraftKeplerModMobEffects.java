/*
 * Registers two mob effects under the aliencraft_kepler namespace through one DeferredRegister;
 * the RegistryObject fields resolve only after REGISTRY is attached to the mod event bus and the
 * effect registry is filled, so reading them earlier throws.
 */
package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.potion.HermeticallySealedMobEffect;
import en.predator97427fr.aliencraft.potion.KeplerPlagueMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's two effects. The id hermetically_sealed is also looked up by string by the storm.
 */
public class AliencraftKeplerModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "aliencraft_kepler");
	public static final RegistryObject<MobEffect> KEPLER_PLAGUE = REGISTRY.register("kepler_plague", () -> new KeplerPlagueMobEffect());
	public static final RegistryObject<MobEffect> HERMETICALLY_SEALED = REGISTRY.register("hermetically_sealed", () -> new HermeticallySealedMobEffect());
}
