// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an open screen.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
