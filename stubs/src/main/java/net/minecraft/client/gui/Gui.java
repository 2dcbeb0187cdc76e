// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the in-game HUD: its tick count and the kinds of heart it draws (drawing is not rebuilt).
package net.minecraft.client.gui;

public class Gui {
    private int tickCount;

    public void tick() {
        tickCount++;
    }

    public int m_93079_() {
        return tickCount;
    }

    public enum HeartType { CONTAINER, NORMAL, POISIONED, WITHERED, ABSORBING, FROZEN }
}
