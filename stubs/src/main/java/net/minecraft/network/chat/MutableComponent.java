// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a chat text with appended siblings and a style kept as the formatting codes and styles applied.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat text whose string is its own text followed by its siblings' strings; style calls are only
 * recorded in a list, never applied.
 */
public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private final List<Object> style = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public String getContents() {
        return text;
    }

    public boolean isTranslatable() {
        return translatable;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        for (Component c : siblings)
            sb.append(c.getString());
        return sb.toString();
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, translatable);
        copy.siblings.addAll(siblings);
        copy.style.addAll(style);
        return copy;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130940_(net.minecraft.ChatFormatting format) {
        style.add(format);
        return this;
    }

    public MutableComponent m_130944_(net.minecraft.ChatFormatting... formats) {
        style.addAll(List.of(formats));
        return this;
    }

    public MutableComponent m_130948_(Style value) {
        style.add(value);
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}
