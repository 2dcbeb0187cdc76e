/*
 * Holds the Kepler storm schedule in level saved data: whether a storm is active, its start and
 * end ticks, the tick of the next storm and a random seed for it. start opens a fixed-length storm
 * and clears the next-storm tick; stop clears the start and end and schedules the next storm after
 * a random calm; ensureScheduled fills in a next storm only when none is set. Each change marks
 * the data dirty so it is written to the save.
 */
package en.predator97427fr.aliencraft.keplerstorm;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.saveddata.SavedData;

public final class KeplerStormData extends SavedData {
    public static final String DATA_NAME = "aliencraft_kepler_storm";
    /**
     * Durations are in game ticks at 20 per second.
     */
    public static final long STORM_DURATION = 3600L;      // 3 minutes
    public static final long MIN_CALM_DURATION = 12000L;   // 10 minutes
    public static final long MAX_CALM_DURATION = 24000L;   // 20 minutes

    private boolean active;
    private long stormStart;
    private long stormEnd;
    private long nextStorm;
    /**
     * Drawn fresh from the random source each time a storm starts.
     */
    private long stormSeed;

    public static KeplerStormData get(ServerLevel level) {
        return level.m_8895_().m_164861_(KeplerStormData::load,
                KeplerStormData::new, DATA_NAME);
    }

    public static KeplerStormData load(CompoundTag tag) {
        KeplerStormData data = new KeplerStormData();
        data.active = tag.m_128471_("Active");
        data.stormStart = tag.m_128454_("StormStart");
        data.stormEnd = tag.m_128454_("StormEnd");
        data.nextStorm = tag.m_128454_("NextStorm");
        data.stormSeed = tag.m_128454_("StormSeed");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("Active", this.active);
        tag.m_128356_("StormStart", this.stormStart);
        tag.m_128356_("StormEnd", this.stormEnd);
        tag.m_128356_("NextStorm", this.nextStorm);
        tag.m_128356_("StormSeed", this.stormSeed);
        return tag;
    }

    public void ensureScheduled(long gameTime, RandomSource random) {
        // A nextStorm of 0 or less means nothing is scheduled, which is the state right after
        // start or in freshly created data.
        if (!this.active && this.nextStorm <= 0L) {
            this.nextStorm = gameTime + randomCalmDuration(random);
            this.m_77762_();
        }
    }

    public void start(long gameTime, RandomSource random) {
        this.active = true;
        this.stormStart = gameTime;
        this.stormEnd = gameTime + STORM_DURATION;
        this.nextStorm = 0L;
        this.stormSeed = random.m_188505_();
        this.m_77762_();
    }

    public void stop(long gameTime, RandomSource random) {
        this.active = false;
        // The start is reset to 0 rather than -1, so the spawn manager's stormStart < 0 check
        // never fires for data written by this class.
        this.stormStart = 0L;
        this.stormEnd = 0L;
        this.nextStorm = gameTime + randomCalmDuration(random);
        this.m_77762_();
    }

    private static long randomCalmDuration(RandomSource random) {
        // The bound is 12001, so the calm lasts between 12000 and 24000 ticks inclusive.
        return MIN_CALM_DURATION
                + random.m_188503_((int) (MAX_CALM_DURATION - MIN_CALM_DURATION + 1L));
    }

    public boolean isActive() { return this.active; }
    public long getStormStart() { return this.stormStart; }
    public long getStormEnd() { return this.stormEnd; }
    public long getNextStorm() { return this.nextStorm; }
    public long getStormSeed() { return this.stormSeed; }
}
