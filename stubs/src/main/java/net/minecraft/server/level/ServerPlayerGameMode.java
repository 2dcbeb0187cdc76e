// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a server player's game mode and what the player does with the world: break a block, use an item, use an item on a block.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.f_9245_ = player;
    }

    public GameType m_9290_() {
        return f_9245_.gameType();
    }

    /** Breaks the block through its Forge removal hook; no drops (loot tables are not rebuilt). */
    public boolean m_9280_(BlockPos pos) {
        Level level = f_9245_.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_())
            return false;
        return state.m_60734_().onDestroyedByPlayer(state, level, pos, f_9245_, !f_9245_.m_7500_(), level.m_6425_(pos));
    }

    /** Uses the item unless it is cooling down. */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.m_36335_().m_41519_(stack.m_41720_()))
            return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, player, hand);
        if (result.m_19095_() != stack)
            player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** Right-click on a block: the block's own use. */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.m_8055_(hit.m_82425_());
        return state.m_60734_().m_6227_(state, level, hit.m_82425_(), player, hand, hit);
    }
}
