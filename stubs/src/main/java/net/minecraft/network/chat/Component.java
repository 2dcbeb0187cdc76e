// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: chat text: literal or translatable (the key stands for the text), with siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent("", false);
    }

    String getString();

    List<Component> m_7360_();

    MutableComponent m_6881_();
}
