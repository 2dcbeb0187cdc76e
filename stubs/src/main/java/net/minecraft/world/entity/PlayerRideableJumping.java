// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mount whose rider charges jumps (the server hears of them through the rider's jump commands).
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
    void m_7888_(int jumpPower);

    boolean m_7132_();

    void m_7199_(int jumpPower);

    void m_8012_();
}
