// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: where vertices go, element by element.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    VertexConsumer m_85950_(float red, float green, float blue, float alpha);

    /**
     * Here the int form divides by 255 into the float form, so 255 gives 1.0; vanilla goes the
     * other way, from floats to ints.
     */
    default VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        return m_85950_(red / 255.0F, green / 255.0F, blue / 255.0F, alpha / 255.0F);
    }

    VertexConsumer m_7421_(float u, float v);

    VertexConsumer m_86008_(int overlay);

    VertexConsumer m_85969_(int light);

    VertexConsumer m_5601_(float x, float y, float z);

    void m_5752_();

    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0F));
        return m_5483_(v.x(), v.y(), v.z());
    }

    default void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float nx, float ny, float nz) {
        m_5483_(x, y, z).m_85950_(red, green, blue, alpha).m_7421_(u, v).m_86008_(overlay).m_85969_(light).m_5601_(nx, ny, nz).m_5752_();
    }
}
