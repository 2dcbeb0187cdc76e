// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: how fast the legs move and how far they have gone.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    public void m_267771_(float speed) {
        this.speed = speed;
    }

    /** Moves the speed toward the target by the factor and the legs on by the speed. */
    public void update(float target, float factor) {
        speed += (target - speed) * factor;
        position += speed;
    }

    public float m_267731_() {
        return speed;
    }

    public float m_267756_() {
        return position;
    }

    /** The position at a partial tick (a reading, nothing is set). */
    public float m_267590_(float partialTick) {
        return position - speed * (1.0F - partialTick);
    }
}
