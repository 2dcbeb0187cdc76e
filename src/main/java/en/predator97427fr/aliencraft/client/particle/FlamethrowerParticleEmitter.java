/*
 * Spawns flamethrower fire particles on the client at a fixed rate that does not depend on frame
 * rate. On the END phase of each render tick, onRenderTick turns elapsed nanoseconds into whole 25
 * ms slices, at most two per frame, and calls emitSlice once per slice with a phase in [0, 1).
 * emitSlice serves the local player first, then other nearby firing players, from a shared budget
 * of 16 particles. emitFlowParticles places each batch at the muzzle and packs the phase into the
 * velocity length, while the two static timing fields carry state from frame to frame.
 */
package en.predator97427fr.aliencraft.client.particle;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.init.FlamethrowerParticleTypes;
import en.predator97427fr.aliencraft.item.FlamethrowerItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", value = Dist.CLIENT)
public final class FlamethrowerParticleEmitter {
    /**
     * Kept squared so it can be compared with the m_20280_ value in emitSlice: 32 × 32 = 1024.
     */
    private static final double REMOTE_RENDER_DISTANCE_SQR = 32.0D * 32.0D;
    private static final int FLOW_SLICES_PER_SECOND = 40;
    /**
     * 1,000,000,000 / 40 = 25,000,000 ns, so one slice is due every 25 ms.
     */
    private static final long FLOW_INTERVAL_NANOS = 1_000_000_000L / FLOW_SLICES_PER_SECOND;
    /**
     * Caps one frame's contribution at 100 ms; the accumulator cap of two slices (50 ms) further
     * down is the tighter limit.
     */
    private static final long MAX_FRAME_DELTA_NANOS = 100_000_000L;
    private static final int MAX_SLICES_PER_FRAME = 2;
    private static final int PARTICLES_PER_SLICE_BUDGET = 16;
    private static final double PHASE_ENCODING_SCALE = 0.1D;

    private static long lastRenderNanos;
    private static long accumulatedNanos;

    private FlamethrowerParticleEmitter() {
    }

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        long now = System.nanoTime();
        // Zero marks that no frame has been timed yet, so the first frame only records a timestamp
        // and emits nothing.
        if (lastRenderNanos == 0L) {
            lastRenderNanos = now;
            return;
        }

        // Clamped into [0, 100 ms], so a long stall counts as at most 100 ms and a negative
        // difference counts as 0.
        long frameDelta = Math.max(0L, Math.min(MAX_FRAME_DELTA_NANOS, now - lastRenderNanos));
        lastRenderNanos = now;

        Minecraft minecraft = Minecraft.m_91087_();
        // With no level or player, or when m_91104_ is true, the backlog is dropped so no burst of
        // slices fires on resuming.
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null || minecraft.m_91104_()) {
            accumulatedNanos = 0L;
            return;
        }

        // Example: 10 ms carried plus a 16 ms frame gives 26 ms, so one slice fires and 1 ms is
        // carried; a 60 ms frame is capped to 50 ms and yields two slices with nothing carried.
        accumulatedNanos = Math.min(accumulatedNanos + frameDelta, FLOW_INTERVAL_NANOS * MAX_SLICES_PER_FRAME);
        int slicesToEmit = Math.min(MAX_SLICES_PER_FRAME, (int) (accumulatedNanos / FLOW_INTERVAL_NANOS));
        if (slicesToEmit <= 0) {
            return;
        }
        accumulatedNanos -= FLOW_INTERVAL_NANOS * slicesToEmit;

        float renderPhase = Mth.m_14036_(minecraft.m_91296_(), 0.0F, 0.999F);
        for (int slice = 0; slice < slicesToEmit; slice++) {
            // Slices in one frame are spread evenly around the phase: with renderPhase 0.7 and two
            // slices, the phases are 0.7 and (0.7 + 0.5) % 1 = 0.2.
            double prewarmFraction = (renderPhase + (double) slice / slicesToEmit) % 1.0D;
            emitSlice(minecraft, prewarmFraction);
        }
    }

    private static void emitSlice(Minecraft minecraft, double prewarmFraction) {
        ParticleStatus particleStatus = minecraft.f_91066_.m_231929_().m_231551_();
        // Budget trace at ALL: a firing local player takes 4, leaving room for four remote players
        // at 3 each; if the local player is not firing, five remote players take 15 and a sixth
        // gets the last 1.
        int remainingBudget = PARTICLES_PER_SLICE_BUDGET;
        AbstractClientPlayer localPlayer = minecraft.f_91074_;

        if (isFiringFlamethrower(localPlayer)) {
            int localCount = Math.min(getParticlesPerSlice(particleStatus, true), remainingBudget);
            emitFlowParticles(localPlayer, localCount, prewarmFraction);
            remainingBudget -= localCount;
        }

        for (AbstractClientPlayer firingPlayer : minecraft.f_91073_.m_6907_()) {
            if (remainingBudget <= 0) {
                break;
            }
            // The local player was handled above and is skipped here, so it never gets a second
            // batch.
            if (firingPlayer == localPlayer || !isFiringFlamethrower(firingPlayer)) {
                continue;
            }
            // Remote players beyond 32 blocks get no particles and use none of the budget.
            if (firingPlayer.m_20280_(localPlayer) > REMOTE_RENDER_DISTANCE_SQR) {
                continue;
            }
            int emittedParticles = Math.min(getParticlesPerSlice(particleStatus, false), remainingBudget);
            emitFlowParticles(firingPlayer, emittedParticles, prewarmFraction);
            remainingBudget -= emittedParticles;
        }
    }

    private static boolean isFiringFlamethrower(AbstractClientPlayer player) {
        return player.m_6117_()
                && player.m_21211_().m_41720_() == AliencraftKeplerModItems.FLAMETHROWER.get();
    }

    /**
     * The local player gets one more particle than remote players at ALL and DECREASED, while
     * MINIMAL gives each player one.
     */
    private static int getParticlesPerSlice(ParticleStatus status, boolean localPlayer) {
        return switch (status) {
            case ALL -> localPlayer ? 4 : 3;
            case DECREASED -> localPlayer ? 3 : 2;
            case MINIMAL -> 1;
        };
    }

    private static void emitFlowParticles(AbstractClientPlayer player, int count, double prewarmFraction) {
        Minecraft minecraft = Minecraft.m_91087_();
        // First-person placement applies only to the local player, and only when
        // m_92176_().m_90612_() is true.
        boolean firstPerson = player == minecraft.f_91074_ && minecraft.f_91066_.m_92176_().m_90612_();
        Vec3 muzzlePosition = FlamethrowerItem.calculateVisualMuzzlePosition(player, firstPerson);
        Vec3 direction = player.m_20252_(1.0F).m_82541_();
        // The slice phase is carried in the length of the velocity vector
        Vec3 encodedDirection = direction.m_82490_(1.0D + prewarmFraction * PHASE_ENCODING_SCALE);

        // Every particle in the batch shares one position and velocity; the scale 1 +
        // prewarmFraction × 0.1 stays in [1.0, 1.1), and a phase of 0.2 gives 1.02.
        for (int i = 0; i < count; i++) {
            player.m_9236_().m_7106_(
                    FlamethrowerParticleTypes.FLAMETHROWER_FIRE,
                    muzzlePosition.f_82479_,
                    muzzlePosition.f_82480_,
                    muzzlePosition.f_82481_,
                    encodedDirection.f_82479_,
                    encodedDirection.f_82480_,
                    encodedDirection.f_82481_);
        }
    }
}
