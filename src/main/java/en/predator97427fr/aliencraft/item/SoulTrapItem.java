/*
 * An item that captures a creature the player owns into its own stack tag and later spawns it back
 * into the world. A Forge listener at highest priority catches entity clicks while the trap is
 * empty. On the server, capture saves the entity tag, display name, type id and packed synced data
 * under one compound, then removes the creature. While the trap is full, clicking air or a block
 * leads to release. Release rebuilds the entity, reapplies its synced data, checks for space and a
 * unique UUID, adds it to the level and only then empties the stack. Both paths set a cooldown of
 * 10 and copy the stack back into the hand.
 */
package en.predator97427fr.aliencraft.item;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SoulTrapItem extends Item {

    /**
     * A compound under this key in the stack tag is what makes the trap full; isFull, getStored
     * and clear all depend on it.
     */
    private static final String STORED = "SoulTrapStoredEntity";
    private static final String ENTITY_NBT = "EntityNBT";
    private static final String SYNCED = "SyncedData";
    private static final String NAME = "EntityName";
    private static final String TYPE = "EntityType";
    /**
     * Written after the packed values; readSyncedData reads each id as an unsigned byte and stops
     * when it sees this value.
     */
    private static final int END = 0xFF;

    public SoulTrapItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        ItemStack stack = event.getItemStack();
        // Only empty traps react here, so clicking a creature with a full trap leaves the event
        // untouched.
        if (!(stack.m_41720_() instanceof SoulTrapItem trap) || isFull(stack)) return;
        if (!(event.getTarget() instanceof LivingEntity target)) return;
        // When f_46443_ is set, SUCCESS is reported without capturing anything; the real capture
        // runs on the other side.
        InteractionResult result = event.getLevel().f_46443_
                ? InteractionResult.SUCCESS
                : trap.capture(stack, event.getEntity(), target, event.getHand());
        event.setCancellationResult(result);
        // Cancelling with a result ends handling of the click for success and failure alike.
        event.setCanceled(true);
    }

    private InteractionResult capture(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (player.m_36335_().m_41519_(this) || !target.m_6084_() || target.m_213877_()) return InteractionResult.FAIL;
        // Tamable animals must be tamed and owned by this player. Other OwnableEntity types must
        // have an owner UUID equal to the player's UUID. Any other creature counts as not owned.
        boolean owned = target instanceof TamableAnimal tame
                ? tame.m_21824_() && tame.m_21830_(player)
                : target instanceof OwnableEntity ownable && player.m_20148_().equals(ownable.m_21805_());
        if (!owned) {
            player.m_5661_(Component.m_237113_("You are not this creature's owner.").m_130940_(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }
        if (target.m_20159_() || target.m_20160_()) {
            player.m_5661_(Component.m_237113_("The creature must not have a vehicle or passenger.").m_130940_(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }

        // A RuntimeException while serializing gives a chat message and FAIL, not a crash.
        try {
            ResourceLocation type = BuiltInRegistries.f_256780_.m_7981_(target.m_6095_());
            Component name = target.m_5446_().m_6881_();
            CompoundTag entityTag = target.m_20240_(new CompoundTag());
            // The "id" is put into the tag so that EntityType can pick the type from the tag alone
            // at release.
            entityTag.m_128359_("id", type.toString());
            CompoundTag stored = new CompoundTag();
            stored.m_128365_(ENTITY_NBT, entityTag);
            stored.m_128359_(NAME, Component.Serializer.m_130703_(name));
            stored.m_128359_(TYPE, type.toString());
            byte[] synced = writeSyncedData(target);
            // Empty synced data is not stored; release checks for a byte-array tag (type 7) before
            // reading it.
            if (synced.length > 0) stored.m_128382_(SYNCED, synced);

            stack.m_41784_().m_128365_(STORED, stored);
            // CustomModelData 1 marks a full trap for rendering; clear removes it together with
            // STORED.
            stack.m_41784_().m_128405_("CustomModelData", 1);
            // The filled stack is pushed to the hand before the creature is removed.
            syncStack(player, hand, stack);
            if (target.m_9236_() instanceof ServerLevel level) playTrapSound(level, target, false);
            target.m_146870_();
            player.m_36335_().m_41524_(this, 10);
            player.m_5661_(Component.m_237113_("Captured: ").m_130940_(ChatFormatting.LIGHT_PURPLE).m_7220_(name), true);
            return InteractionResult.SUCCESS;
        } catch (RuntimeException e) {
            player.m_5661_(Component.m_237113_("Unable to store this creature.").m_130940_(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // An empty trap passes, so ordinary use goes on.
        if (!isFull(stack)) return InteractionResultHolder.m_19098_(stack);
        if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);
        if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer))
            return InteractionResultHolder.m_19100_(stack);
        // The release point is 2.5 along the player's direction vector from the player's position.
        // For example, facing +X from (0.3, 64, 0.7) gives (2.8, 64, 0.7), which falls in block
        // (2, 64, 0).
        Vec3 pos = player.m_20182_().m_82549_(player.m_20154_().m_82490_(2.5));
        return release(stack, serverPlayer, serverLevel, BlockPos.m_274446_(pos), hand)
                ? InteractionResultHolder.m_19090_(stack)
                : InteractionResultHolder.m_19100_(stack);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        ItemStack stack = context.m_43722_();
        Player player = context.m_43723_();
        // PASS while empty, so clicking a block with an empty trap does nothing special.
        if (!isFull(stack)) return InteractionResult.PASS;
        if (player == null) return InteractionResult.FAIL;
        if (context.m_43725_().f_46443_) return InteractionResult.SUCCESS;
        if (!(context.m_43725_() instanceof ServerLevel level) || !(player instanceof ServerPlayer serverPlayer))
            return InteractionResult.FAIL;
        BlockPos clicked = context.m_8083_();
        // If the clicked block has an empty shape, the creature is released inside it. Otherwise
        // it is released in the neighbouring block on the clicked face.
        BlockPos pos = level.m_8055_(clicked).m_60812_(level, clicked).m_83281_()
                ? clicked
                : clicked.m_121945_(context.m_43719_());
        return release(stack, serverPlayer, level, pos, context.m_43724_())
                ? InteractionResult.SUCCESS
                : InteractionResult.FAIL;
    }

    private boolean release(ItemStack stack, ServerPlayer player, ServerLevel level, BlockPos pos, InteractionHand hand) {
        // Every failure returns false before clear, so the creature stays stored and the player
        // can try again.
        if (player.m_36335_().m_41519_(this)) return false;
        CompoundTag stored = getStored(stack);
        if (stored == null || !stored.m_128425_(ENTITY_NBT, 10)) return false;
        try {
            // The stored "id" picks the entity type, and the lambda returns the entity without
            // changing it.
            Entity entity = EntityType.m_20645_(stored.m_128469_(ENTITY_NBT).m_6426_(), level, e -> e);
            // Only entities that are both living and ownable are released; anything else makes
            // release return false.
            if (!(entity instanceof LivingEntity) || !(entity instanceof OwnableEntity)) return false;
            // Synced data is applied before positioning and before the entity is added, so it is
            // already set when the entity joins the level.
            if (stored.m_128425_(SYNCED, 7)) readSyncedData(entity, stored.m_128463_(SYNCED));
            if (!moveToSpawnPosition(level, entity, pos)) {
                player.m_5661_(Component.m_237113_("Not enough space to release the creature.").m_130940_(ChatFormatting.RED), true);
                return false;
            }
            // If adding the entity fails, the trap keeps its data; the message given for this case
            // is the UUID clash.
            if (!level.m_8860_(entity)) {
                player.m_5661_(Component.m_237113_("An entity with the same UUID already exists.").m_130940_(ChatFormatting.RED), true);
                return false;
            }
            Component name = storedName(stored);
            playTrapSound(level, entity, true);
            // The stack is cleared only after the entity has been added, so a failed release never
            // loses the creature.
            clear(stack);
            syncStack(player, hand, stack);
            player.m_36335_().m_41524_(this, 10);
            player.m_5661_(Component.m_237113_("Released: ").m_130940_(ChatFormatting.LIGHT_PURPLE).m_7220_(name), true);
            return true;
        } catch (RuntimeException e) {
            player.m_5661_(Component.m_237113_("Stored creature data is invalid.").m_130940_(ChatFormatting.RED), true);
            return false;
        }
    }

    /**
     * Two sounds play at the entity. Release uses volumes 1.2 and 1.0 with pitches 1.35 and 0.8,
     * and capture uses 0.9 and 0.8 with pitches 1.6 and 0.65.
     */
    private static void playTrapSound(ServerLevel level, Entity entity, boolean release) {
        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_144049_,
                SoundSource.PLAYERS, release ? 1.2F : 0.9F, release ? 1.35F : 1.6F);
        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12395_,
                SoundSource.PLAYERS, release ? 1.0F : 0.8F, release ? 0.8F : 0.65F);
    }

    /**
     * Puts a copy of the changed stack in the hand and marks the inventory changed. For a server
     * player it also calls m_38946_ on both menus so the client gets the new tag.
     */
    private static void syncStack(Player player, InteractionHand hand, ItemStack stack) {
        player.m_21008_(hand, stack.m_41777_());
        player.m_150109_().m_6596_();
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.f_36096_.m_38946_();
            serverPlayer.f_36095_.m_38946_();
        }
    }

    private static boolean moveToSpawnPosition(ServerLevel level, Entity entity, BlockPos pos) {
        // Centres the entity on the block in x and z, keeps its rotation, and sets y to the
        // block's floor.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, entity.m_146908_(), entity.m_146909_());
        // The result of the level's check on the entity's bounding box after the move; false leads
        // to the "Not enough space" message.
        return level.m_45756_(entity, entity.m_20191_());
    }

    // Packs all synced entity data values, terminated by the END marker.
    private static byte[] writeSyncedData(Entity entity) {
        List<SynchedEntityData.DataValue<?>> packed = entity.m_20088_().m_252804_();
        // With nothing to pack, the result is a zero-length array, and capture then writes no
        // SYNCED tag.
        if (packed == null || packed.isEmpty()) return new byte[0];
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        try {
            for (SynchedEntityData.DataValue<?> value : packed) value.m_252897_(buffer);
            buffer.writeByte(END);
            // The readable bytes are copied out before the finally block releases the buffer.
            byte[] data = new byte[buffer.readableBytes()];
            buffer.getBytes(buffer.readerIndex(), data);
            return data;
        } finally {
            buffer.release();
        }
    }

    private static void readSyncedData(Entity entity, byte[] data) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.wrappedBuffer(data));
        try {
            List<SynchedEntityData.DataValue<?>> values = new ArrayList<>();
            // Reading stops at END or at the end of the data, whichever comes first.
            while (buffer.isReadable()) {
                int id = buffer.readUnsignedByte();
                if (id == END) break;
                values.add(SynchedEntityData.DataValue.m_252860_(buffer, id));
            }
            // Values are applied only if at least one entry was decoded.
            if (!values.isEmpty()) entity.m_20088_().m_135356_(values);
        } finally {
            buffer.release();
        }
    }

    private static boolean isFull(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_(STORED, 10);
    }

    private static CompoundTag getStored(ItemStack stack) {
        // Null means the trap is empty; release and the tooltip both treat it that way.
        return isFull(stack) ? stack.m_41783_().m_128469_(STORED) : null;
    }

    private static void clear(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return;
        tag.m_128473_(STORED);
        tag.m_128473_("CustomModelData");
        // After both keys are removed, an empty tag is replaced by null, so the emptied stack
        // keeps no leftover tag.
        if (tag.m_128456_()) stack.m_41751_(null);
    }

    /**
     * Uses the saved JSON name if it parses. If it does not, falls back to the stored type id, and
     * if that is empty, to "Unknown creature".
     */
    private static Component storedName(CompoundTag stored) {
        try {
            Component name = Component.Serializer.m_130701_(stored.m_128461_(NAME));
            if (name != null) return name;
        } catch (RuntimeException ignored) {
        }
        String type = stored.m_128461_(TYPE);
        return Component.m_237113_(type.isEmpty() ? "Unknown creature" : type);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // The description line is added first, then either "Empty" or the stored name in light
        // purple.
        tooltip.add(Component.m_237115_("item.aliencraft_kepler.soul_trap.description_0"));
        CompoundTag stored = getStored(stack);
        if (stored == null) tooltip.add(Component.m_237113_("Empty").m_130940_(ChatFormatting.DARK_GRAY));
        else tooltip.add(Component.m_237113_("Stored creature: ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(storedName(stored).m_6881_().m_130940_(ChatFormatting.LIGHT_PURPLE)));
    }
}
