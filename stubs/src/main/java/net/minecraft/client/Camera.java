// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the camera: at the eyes of the entity it follows, with the angles the frame settled on.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private float yRot, xRot, roll;

    /** Puts the camera at the entity's eyes, looking where it looks. */
    public void setup(Entity entity) {
        position = entity.m_146892_();
        setAnglesInternal(entity.m_146908_(), entity.m_146909_());
    }

    public void setAnglesInternal(float yaw, float pitch) {
        this.yRot = yaw;
        this.xRot = pitch;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public Vec3 m_90583_() {
        return position;
    }

    /** The stand-in's levels hold no fluids, so the camera is always in air. */
    public FogType m_167685_() {
        return FogType.NONE;
    }

    public float m_90589_() {
        return yRot;
    }

    public float m_90590_() {
        return xRot;
    }

    public float roll() {
        return roll;
    }
}
