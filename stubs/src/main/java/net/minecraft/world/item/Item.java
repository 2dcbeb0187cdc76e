// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an item type: stack size, durability, rarity, food (eaten on use), and the hooks items override.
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
    private final Rarity rarity;
    private final boolean fireResistant;
    private final net.minecraft.world.food.FoodProperties foodProperties;

    public Item(Properties properties) {
        this.foodProperties = properties.foodProperties;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.fireResistant = properties.fireResistant;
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

    public boolean m_41465_() {
        return maxDamage > 0;
    }

    public boolean m_41475_() {
        return fireResistant;
    }

    public Rarity m_41460_(ItemStack stack) {
        return rarity;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    /** A food is eaten when the player may eat; anything else does nothing. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_())
            return InteractionResultHolder.m_19098_(stack);
        if (!player.m_36391_(foodProperties.m_38747_()))
            return InteractionResultHolder.m_19096_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19090_(stack);
    }

    public boolean m_41472_() {
        return foodProperties != null;
    }

    public net.minecraft.world.food.FoodProperties m_41473_() {
        return foodProperties;
    }

    public int m_8105_(ItemStack stack) {
        return m_41472_() ? 32 : 0;
    }

    public ItemStack m_5922_(ItemStack stack, Level level, net.minecraft.world.entity.LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    public void m_7373_(ItemStack stack, Level level, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {
    }

    /** Forge: runs each tick while the stack is worn as armour. */
    public void onArmorTick(ItemStack stack, Level level, Player player) {
    }

    public net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext context) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public String m_5524_() {
        var id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    @Override
    public String toString() {
        var id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "unregistered item" : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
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

        public Properties m_41499_(int durability) {
            return maxDamage == 0 ? m_41503_(durability) : this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41489_(net.minecraft.world.food.FoodProperties food) {
            foodProperties = food;
            return this;
        }

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }
    }
}
