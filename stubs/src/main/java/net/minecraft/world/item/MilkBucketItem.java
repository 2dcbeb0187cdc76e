// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: milk: drunk on use, clears every effect (the empty bucket is not handed back here).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MilkBucketItem extends Item {
    public MilkBucketItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.m_5776_())
            entity.m_21219_();
        if (!(entity instanceof Player player && player.m_150110_().f_35937_))
            stack.m_41774_(1);
        return stack;
    }
}
