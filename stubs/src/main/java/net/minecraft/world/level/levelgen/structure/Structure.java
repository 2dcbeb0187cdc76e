// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a structure type (the stand-in generates none).
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
