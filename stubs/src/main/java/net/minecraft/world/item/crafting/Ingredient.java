// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a set of items a stack is tested against (an empty stack never matches).
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    private final Set<Item> items;

    private Ingredient(Set<Item> items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).collect(Collectors.toSet()));
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).map(ItemStack::m_41720_).collect(Collectors.toSet()));
    }

    @Override
    public boolean test(ItemStack stack) {
        return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_());
    }
}
