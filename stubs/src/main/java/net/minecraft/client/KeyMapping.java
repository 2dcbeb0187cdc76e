// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a key binding bound to a mouse button or a keyboard key, held down or not; the host's key handler sets every binding of a key.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final int mouseButton;
    private final int key;
    private boolean down;

    public KeyMapping(int mouseButton) {
        this.mouseButton = mouseButton;
        this.key = -1;
    }

    public KeyMapping(String name, int key, String category) {
        this.mouseButton = -1;
        this.key = key;
        ALL.add(this);
    }

    /** The keyboard: the key (a GLFW key code) goes down or comes up. */
    public static void set(int key, boolean down) {
        for (KeyMapping mapping : ALL)
            if (mapping.key == key)
                mapping.m_7249_(down);
    }

    public boolean m_90857_() {
        return down;
    }

    public void m_7249_(boolean down) {
        this.down = down;
    }

    public boolean m_90830_(int button) {
        return button == mouseButton;
    }
}
