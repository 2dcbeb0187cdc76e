// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the animation of an item in use.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW, SPYGLASS, TOOT_HORN, BRUSH }
