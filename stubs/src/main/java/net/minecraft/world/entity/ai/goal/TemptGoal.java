// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the mob follows (navigation) the nearest player within 10 blocks holding the item in either hand, stopping 2.5 blocks short.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    protected final PathfinderMob f_25924_;
    private final double speedModifier;
    private final Ingredient items;
    protected Player f_25925_;

    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.f_25924_ = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Unlike the game, which waits 100 ticks after the goal stops before it can start again,
        // this stub can restart at once; canScare is ignored.
        f_25925_ = null;
        for (Player player : f_25924_.m_9236_().m_6907_())
            if (!player.m_5833_() && f_25924_.m_20280_(player) <= 100.0D && (items.test(player.m_21205_()) || items.test(player.m_21206_()))
                    && (f_25925_ == null || f_25924_.m_20280_(player) < f_25924_.m_20280_(f_25925_)))
                f_25925_ = player;
        return f_25925_ != null;
    }

    @Override
    public void m_8037_() {
        f_25924_.m_21563_().m_24960_(f_25925_, 30.0F, 30.0F);
        if (f_25924_.m_20280_(f_25925_) < 6.25D)
            f_25924_.m_21573_().m_26573_();
        else
            f_25924_.m_21573_().m_5624_(f_25925_, speedModifier);
    }

    @Override
    public void m_8041_() {
        f_25925_ = null;
        f_25924_.m_21573_().m_26573_();
    }
}
