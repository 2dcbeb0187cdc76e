// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: where an item is shown.
package net.minecraft.world.item;

public enum ItemDisplayContext { NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED }
