// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a player's clicks on entities and blocks, with the result a cancelling handler gives.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

public abstract class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private InteractionResult cancellationResult = InteractionResult.PASS;

    protected PlayerInteractEvent(Player player, InteractionHand hand) {
        super(player);
        this.hand = hand;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public ItemStack getItemStack() {
        return getEntity().m_21120_(hand);
    }

    public Level getLevel() {
        return getEntity().m_9236_();
    }

    public InteractionResult getCancellationResult() {
        return cancellationResult;
    }

    public void setCancellationResult(InteractionResult result) {
        cancellationResult = result;
    }

    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        /**
         * target is dropped here, unlike Forge, whose EntityInteract offers getTarget.
         */
        public EntityInteract(Player player, InteractionHand hand, Entity target) {
            super(player, hand);
        }
    }

    @Cancelable
    public static class EntityInteractSpecific extends PlayerInteractEvent {
        private final Entity target;

        /**
         * localPos is dropped here; Forge keeps it for getLocalPos.
         */
        public EntityInteractSpecific(Player player, InteractionHand hand, Entity target, net.minecraft.world.phys.Vec3 localPos) {
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * pos and hit are dropped here; Forge keeps them for getPos and getHitVec.
         */
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, net.minecraft.world.phys.BlockHitResult hit) {
            super(player, hand);
        }
    }

    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {
        /**
         * pos and face are dropped here; Forge offers getPos and getFace.
         */
        public LeftClickBlock(Player player, BlockPos pos, net.minecraft.core.Direction face) {
            super(player, InteractionHand.MAIN_HAND);
        }
    }
}
