// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: something that can open a menu (no menus are rebuilt).
package net.minecraft.world;

public interface MenuProvider {
}
