// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an item used on a block: who, with which hand, on which block and face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hitResult;
    }

    public Level m_43725_() {
        return player.m_9236_();
    }

    public Player m_43723_() {
        return player;
    }

    public ItemStack m_43722_() {
        return player.m_21120_(hand);
    }

    public BlockPos m_8083_() {
        return hitResult.m_82425_();
    }

    public Direction m_43719_() {
        return hitResult.m_82434_();
    }

    public InteractionHand m_43724_() {
        return hand;
    }
}
