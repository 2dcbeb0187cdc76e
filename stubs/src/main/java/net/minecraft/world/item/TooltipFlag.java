// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: how tooltips are shown: whether a tooltip is the advanced one, and the normal flag.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag f_256752_ = () -> false;

    boolean m_7050_();
}
