/*
 * Edible item that, when a player finishes eating it, strikes nearby hostile and neutral
 * creatures. After the normal food handling, the server collects living entities around the
 * player. Each qualifying one gets a named visual lightning bolt, 10 damage of a custom electric
 * damage type and 5 seconds of fire. The player receives a status effect only if at least one
 * creature was struck.
 */
package en.predator97427fr.aliencraft.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ElectroplantNodeItem extends Item {
    public ElectroplantNodeItem() {
        // Food with 4 nutrition and a 0.3 saturation modifier, plus two more builder flags set
        // before the build.
        super(new Properties().m_41489_(new net.minecraft.world.food.FoodProperties.Builder()
                .m_38760_(4)
                .m_38758_(0.3f)
                .m_38765_()
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // The parent call runs first, so the normal food result, including the reduced stack, is
        // what gets returned.
        ItemStack result = super.m_5922_(stack, level, livingEntity);
        
        // Only a player eating on a server level triggers the strike. Any other living entity that
        // eats it gets only the food result.
        if (!level.m_5776_() && level instanceof ServerLevel serverLevel && livingEntity instanceof Player player) {
            boolean hitAnyEntity = false;
            
            // Get entities within 8 block radius
            List<LivingEntity> targets = level.m_45976_(LivingEntity.class, 
                player.m_20191_().m_82400_(8.0));
            
            // Create custom damage source
            net.minecraft.resources.ResourceKey<net.minecraft.world.damagesource.DamageType> customDamageKey = 
                net.minecraft.resources.ResourceKey.m_135785_(Registries.f_268580_, 
                    new net.minecraft.resources.ResourceLocation("aliencraft_kepler:kepler_electric"));
            // All targets share this one source, with the eating player as attacker. The damage
            // type has to be registered under the given id.
            net.minecraft.world.damagesource.DamageSource customSource = 
                new net.minecraft.world.damagesource.DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(customDamageKey), player);
            
            // Affect all hostile or neutral entities (simple validation)
            for (LivingEntity target : targets) {
                // Skips the eater and any entity that is no longer alive.
                if (target != player && target.m_6084_()) {
                    // Simple validation: Enemy class or implements NeutralMob (like wolves)
                    boolean isValidTarget = target instanceof net.minecraft.world.entity.monster.Enemy 
                                         || target instanceof net.minecraft.world.entity.NeutralMob;
                    
                    if (isValidTarget) {
                        // Strike entity with lightning visual
                        LightningBolt lightning = EntityType.f_20465_.m_20615_(serverLevel);
                        if (lightning != null) {
                            // The bolt gets a fixed name that is not displayed and is placed at
                            // the target's position before being added to the level.
                            lightning.m_6593_(Component.m_237113_("aliencraft_kepler:kepler_storm_lightning"));
                            lightning.m_20340_(false);
                            lightning.m_20874_(true);
                            lightning.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                            serverLevel.m_7967_(lightning);
                        }
                        
                        // Apply electrical damage with custom damage source
                        target.m_6469_(customSource, 10.0F);
                        target.m_20254_(5); // Fire effect
                        
                        hitAnyEntity = true;
                    }
                }
            }
            
            // Only apply the effect to the player if we hit any entity
            if (hitAnyEntity) {
                // Lasts 100 ticks (5 seconds) at amplifier 1, which is level II, with no particles
                // but with an icon.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, false, true));
            }
        }
        
        return result;
    }
}
