/*
 * Exposes a setter for the duration field of MobEffectInstance, so mod code can change an existing
 * effect instance's duration.
 */
package en.predator97427fr.aliencraft.mixin;

import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MobEffectInstance.class)
public interface MobEffectInstanceAccessor {
    @Accessor("duration")
    void aliencraftKepler$setDuration(int duration);
}
