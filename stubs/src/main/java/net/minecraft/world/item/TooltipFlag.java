// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: whether a tooltip is the advanced one.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean m_7050_();
}
