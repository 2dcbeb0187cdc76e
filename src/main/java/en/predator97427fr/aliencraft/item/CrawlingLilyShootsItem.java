/*
 * A food item that, once eaten on the server, removes f_19614_ and f_19615_ from the eater and
 * gives players a one-in-three roll to be cured through KeplerPlagueHandler. Its tooltip describes
 * these rules in text.
 */
package en.predator97427fr.aliencraft.item;

import en.predator97427fr.aliencraft.potion.KeplerPlagueHandler;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CrawlingLilyShootsItem extends Item {

    /**
     * m_188503_ returns 0 to 2 for this bound, and only 0 cures, giving the 1-in-3 chance.
     */
    private static final int PLAGUE_CURE_CHANCE = 3;

    public CrawlingLilyShootsItem() {
        super(new Item.Properties()
                .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3f).m_38765_().m_38767_()));
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);
        tooltip.add(Component.m_237113_("A fibrous alien remedy.").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Always cures: ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_("Poison and Wither").m_130940_(ChatFormatting.GRAY)));
        tooltip.add(Component.m_237113_("Kepler Plague: ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_("1 in 3 cure chance").m_130940_(ChatFormatting.GRAY)));
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity entity) {
        // The parent handles the eating and returns the stack to keep. Effects are changed only on
        // the server; the client returns early.
        ItemStack result = super.m_5922_(itemStack, level, entity);
        if (level.m_5776_()) {
            return result;
        }

        entity.m_21195_(MobEffects.f_19614_);
        entity.m_21195_(MobEffects.f_19615_);
        // Both effects are removed for any living entity, but the plague roll happens only for
        // players.
        if (entity instanceof Player player && level.m_213780_().m_188503_(PLAGUE_CURE_CHANCE) == 0) {
            KeplerPlagueHandler.cure(player);
        }

        return result;
    }
}
