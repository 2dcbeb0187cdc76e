// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a key binding bound to a mouse button, held down or not.
package net.minecraft.client;

public class KeyMapping {
    private final int mouseButton;
    private boolean down;

    public KeyMapping(String name, int mouseButton) {
        this.mouseButton = mouseButton;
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
