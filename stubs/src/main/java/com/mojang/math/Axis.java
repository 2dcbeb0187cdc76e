// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: rotations about the positive axes.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252529_ = angle -> new Quaternionf().rotationX(angle);
    Axis f_252436_ = angle -> new Quaternionf().rotationY(angle);
    Axis f_252403_ = angle -> new Quaternionf().rotationZ(angle);

    Quaternionf m_252961_(float radians);

    default Quaternionf m_252977_(float degrees) {
        return m_252961_(degrees * ((float) Math.PI / 180.0F));
    }
}
