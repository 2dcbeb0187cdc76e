// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla armour materials the mod names.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
    f_40454_, f_40455_, f_40457_
}
