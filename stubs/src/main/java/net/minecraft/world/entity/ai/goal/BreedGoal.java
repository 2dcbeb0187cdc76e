// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an animal in love goes (navigation) to the nearest one of its kind in love within 8 blocks; after 60 ticks, if within 3 blocks, they breed.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal f_25113_;
    private final double speedModifier;
    protected Animal f_25115_;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.f_25113_ = animal;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        f_25115_ = null;
        if (!f_25113_.m_27593_())
            return false;
        for (Animal other : f_25113_.m_9236_().m_6443_(f_25113_.getClass(), f_25113_.m_20191_().m_82400_(8.0D), f_25113_::m_7848_))
            if (f_25115_ == null || f_25113_.m_20280_(other) < f_25113_.m_20280_(f_25115_))
                f_25115_ = other;
        return f_25115_ != null;
    }

    @Override
    public boolean m_8045_() {
        return f_25115_.m_6084_() && f_25115_.m_27593_() && loveTime < 60;
    }

    @Override
    public void m_8037_() {
        f_25113_.m_21563_().m_24960_(f_25115_, 10.0F, 40.0F);
        f_25113_.m_21573_().m_5624_(f_25115_, speedModifier);
        if (++loveTime >= 60 && f_25113_.m_20280_(f_25115_) < 9.0D)
            f_25113_.m_27563_((ServerLevel) f_25113_.m_9236_(), f_25115_);
    }

    @Override
    public void m_8041_() {
        f_25115_ = null;
        loveTime = 0;
    }
}
