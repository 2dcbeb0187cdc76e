// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a menu; the stand-in's client copies slots every client tick, so broadcasting has nothing to send.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    public void m_38946_() {
    }
}
