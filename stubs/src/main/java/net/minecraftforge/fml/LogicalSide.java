// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the logical sides.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;
}
