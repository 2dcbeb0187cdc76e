// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a part's offset and rotation.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    public static final PartPose f_171404_ = new PartPose(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);

    public static PartPose m_171419_(float x, float y, float z) {
        return new PartPose(x, y, z, 0.0F, 0.0F, 0.0F);
    }

    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) {
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }
}
