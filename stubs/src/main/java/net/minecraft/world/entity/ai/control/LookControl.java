// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mob's look control: keeps where it should look and turns the head there each tick, within the given speeds.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    protected final Mob f_24937_;
    private Vec3 wanted;
    private float yMaxRotSpeed = 10.0F;
    private float xMaxRotAngle = 40.0F;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_24946_(double x, double y, double z) {
        this.wanted = new Vec3(x, y, z);
    }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        m_24946_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.xMaxRotAngle = xMaxRotAngle;
    }

    public void m_8128_() {
        if (wanted == null)
            return;
        double dx = wanted.f_82479_ - f_24937_.m_20185_();
        double dy = wanted.f_82480_ - f_24937_.m_20188_();
        double dz = wanted.f_82481_ - f_24937_.m_20189_();
        float yaw = (float) (Mth.m_14136_(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float pitch = (float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * (180.0D / Math.PI));
        f_24937_.f_20885_ = Mth.m_14148_(f_24937_.f_20885_, yaw, yMaxRotSpeed);
        f_24937_.m_146926_(Mth.m_14148_(f_24937_.m_146909_(), pitch, xMaxRotAngle));
        wanted = null;
    }
}
