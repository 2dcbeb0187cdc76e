// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: posted when everyone in a level has slept; listeners may move the new time forward.
package net.minecraftforge.event.level;

import net.minecraft.server.level.ServerLevel;

public class SleepFinishedTimeEvent extends LevelEvent {
    private long newTime;

    public SleepFinishedTimeEvent(ServerLevel level, long newTime) {
        super(level);
        this.newTime = newTime;
    }

    public long getNewTime() {
        return newTime;
    }
}
