// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: how tooltips are shown (the normal way only).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag f_256752_ = new TooltipFlag() {
    };
}
