// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block's fluid; the stand-in has none, so every fluid state is empty.
package net.minecraft.world.level.material;

public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public boolean m_76178_() {
        return true;
    }

    public boolean m_205070_(net.minecraft.tags.TagKey<Fluid> tag) {
        return false;
    }
}
