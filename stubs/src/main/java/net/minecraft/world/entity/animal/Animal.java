// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an animal that breeds: fed its food at age 0 it is in love for 600 ticks; two in love make an offspring.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public boolean m_6898_(ItemStack stack) {
        return false;
    }

    /** Food at age 0 (not already in love) is used up and puts it in love; anything else goes to the mob. */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack) && !m_9236_().m_5776_() && m_146764_() == 0 && inLove <= 0) {
            m_142075_(player, hand, stack);
            inLove = 600;
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.m_150110_().f_35937_)
            stack.m_41774_(1);
    }

    public boolean m_27593_() {
        return inLove > 0;
    }

    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_();
    }

    /** The offspring comes out at this animal, a baby; both parents wait 6000 ticks to breed again. */
    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob child = m_142606_(level, partner);
        if (child == null)
            return;
        child.m_146762_(-24000);
        child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
        m_146762_(6000);
        partner.m_146762_(6000);
        inLove = 0;
        partner.inLove = 0;
        level.m_47205_(child);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_146764_() != 0)
            inLove = 0;
        if (inLove > 0)
            inLove--;
    }
}
