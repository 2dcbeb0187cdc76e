// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what an armour is made of.
package net.minecraft.world.item;

public interface ArmorMaterial {
}
