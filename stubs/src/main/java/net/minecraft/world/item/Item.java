// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an item type: stack size, durability, food (eaten on use), its client extensions, and the hooks items override (use, use on a block, use ticks, release, finish, inventory and armour ticks, tooltip).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;
    private final net.minecraft.world.food.FoodProperties foodProperties;
    private Object renderProperties;

    public Item(Properties properties) {
        this.foodProperties = properties.foodProperties;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        initializeClient(extensions -> renderProperties = extensions);
    }

    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {
    }

    public Object getRenderPropertiesInternal() {
        return renderProperties;
    }

    public boolean m_41472_() {
        return foodProperties != null;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return m_41472_() ? UseAnim.EAT : UseAnim.NONE;
    }

    public int m_8105_(ItemStack stack) {
        return m_41472_() ? 32 : 0;
    }

    public void m_5929_(Level level, net.minecraft.world.entity.LivingEntity entity, ItemStack stack, int remainingUseTicks) {
    }

    public void m_5551_(ItemStack stack, Level level, net.minecraft.world.entity.LivingEntity entity, int remainingUseTicks) {
    }

    public ItemStack m_5922_(ItemStack stack, Level level, net.minecraft.world.entity.LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    public void m_6883_(ItemStack stack, Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {
    }

    public net.minecraft.world.InteractionResult m_6880_(ItemStack stack, Player player, net.minecraft.world.entity.LivingEntity target, InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext context) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public void m_7373_(ItemStack stack, Level level, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return !oldStack.equals(newStack);
    }

    public boolean onEntitySwing(ItemStack stack, net.minecraft.world.entity.LivingEntity entity) {
        return false;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int m_41459_() {
        return maxStackSize;
    }

    public int m_41462_() {
        return maxDamage;
    }

    /** A food starts being eaten when the player may eat, else the use fails; anything else passes. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_())
            return InteractionResultHolder.m_19098_(stack);
        if (!player.m_36391_(foodProperties.m_38747_()))
            return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    public net.minecraft.world.food.FoodProperties m_41473_() {
        return foodProperties;
    }

    /** Forge: runs each tick while the stack is worn as armour. */
    public void onArmorTick(ItemStack stack, Level level, Player player) {
    }

    @Override
    public String toString() {
        var id = ForgeRegistries.ITEMS.getKey(this);
        // The game's toString gives only the path of the registry id, without the namespace.
        return id == null ? "unregistered item" : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        net.minecraft.world.food.FoodProperties foodProperties;

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties m_41503_(int durability) {
            maxDamage = durability;
            maxStackSize = 1;
            return this;
        }

        /**
         * The rarity is ignored here; the game's item keeps it and reports it.
         */
        public Properties m_41497_(Rarity rarity) {
            return this;
        }

        public Properties m_41489_(net.minecraft.world.food.FoodProperties food) {
            foodProperties = food;
            return this;
        }

        /**
         * Fire resistance is ignored here; in the game it keeps the dropped item from burning.
         */
        public Properties m_41486_() {
            return this;
        }
    }
}
