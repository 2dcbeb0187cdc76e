// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a creative tab: title, icon and the display items its generator hands over when the host builds it (one stack of each item; a repeat or an empty stack is refused).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.title = title;
        this.icon = icon;
        this.generator = generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component m_40786_() {
        return title;
    }

    public ItemStack m_40787_() {
        // The supplier runs on every call here; the game's tab builds the icon once and caches it.
        return icon.get();
    }

    /** The host (re)builds the contents: the generator's items in the order it gives them. */
    public void m_269498_(ItemDisplayParameters parameters) {
        displayItems.clear();
        generator.m_257865_(parameters, stack -> {
            if (stack.m_41613_() != 1)
                throw new IllegalArgumentException("Stack size must be exactly 1");
            // Repeats are matched by item alone here, so two stacks of one item with different
            // tags are refused; the game matches item and tag.
            if (displayItems.stream().anyMatch(s -> s.m_41720_() == stack.m_41720_()))
                throw new IllegalStateException("Accidentally adding the same item stack twice " + stack.m_41720_() + " to a Creative Mode Tab: " + title.getString());
            displayItems.add(stack);
        });
    }

    public Collection<ItemStack> m_260957_() {
        return displayItems;
    }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    @FunctionalInterface
    public interface Output {
        void m_246342_(ItemStack stack);

        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title = Component.m_237119_();
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (parameters, output) -> {
        };

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(title, icon, generator);
        }
    }
}
