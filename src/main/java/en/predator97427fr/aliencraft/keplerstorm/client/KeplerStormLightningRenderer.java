/*
 * Draws short-lived lightning bolts around the player on the client while KeplerStormClientState
 * reports an active desert storm of intensity 0.15 or more. The end-of-tick handler ages a fixed
 * pool of three bolts and counts down a spawn cooldown. When the cooldown runs out, it resets a
 * free bolt 14 to 46 blocks away and may play a thunder sound. The render handler, at the
 * after-weather stage, draws every bolt whose age is above zero as layered translucent quads. Both
 * handlers share the static pool, the two cooldowns, the seed and the random generator.
 */
package en.predator97427fr.aliencraft.keplerstorm.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.SectionPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", value = Dist.CLIENT)
public final class KeplerStormLightningRenderer {
    /**
     * Size of the pool: a spawn while every bolt still has age left does nothing, rather than
     * replacing one.
     */
    private static final int MAX_BOLTS = 3;
    /**
     * Each bolt is a polyline of this many points, giving 8 segments from top to ground.
     */
    private static final int POINT_COUNT = 9;
    /**
     * Filled once in the static block and reused afterwards; bolts are only reset, never replaced.
     */
    private static final Bolt[] BOLTS = new Bolt[MAX_BOLTS];
    /**
     * Drives spawn timing, placement, thunder pitch and bolt shape, and is reseeded whenever the
     * storm seed changes.
     */
    private static final Random RANDOM = new Random();
    private static final float LIGHTNING_SOUND_VOLUME_MULTIPLIER = 1.10F;
    /**
     * Every spawn delay is divided by this, so a larger value makes bolts appear more often.
     */
    private static final float VISUAL_LIGHTNING_FREQUENCY_MULTIPLIER = 1.50F;

    /**
     * Set to 0 outside a storm, so a storm that resumes with the same seed spawns a bolt on its
     * first active tick.
     */
    private static int spawnCooldown;
    /**
     * Counts down on every tick even without a storm, and blocks further thunder sounds while
     * positive.
     */
    private static int thunderCooldown;
    /**
     * Long.MIN_VALUE marks that no seed has been seen yet, so the first storm seed triggers
     * reseeding.
     */
    private static long currentSeed = Long.MIN_VALUE;

    static {
        for (int i = 0; i < BOLTS.length; i++) {
            BOLTS[i] = new Bolt();
        }
    }

    private KeplerStormLightningRenderer() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so bolts age once per client tick rather than twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // Without a level or player, clearBolts empties the pool and resets the timers and seed,
        // so the next world starts fresh.
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) {
            clearBolts();
            return;
        }

        // Aging runs before the storm checks, so live bolts finish fading even after the storm
        // ends.
        for (Bolt bolt : BOLTS) {
            if (bolt.age > 0) {
                bolt.age--;
            }
        }

        if (thunderCooldown > 0) {
            thunderCooldown--;
        }

        final float intensity = KeplerStormClientState.getIntensity(0F);
        if (!KeplerStormClientState.isActive() || !KeplerStormClientState.isDesert() || intensity < 0.15F) {
            spawnCooldown = 0;
            return;
        }

        final long seed = KeplerStormClientState.getStormSeed();
        // The seed is XORed with the most significant bits of the player's m_20148_ value, so the
        // sequence depends on both. The first delay is 4 to 11 ticks before scaling, e.g. 11
        // becomes round(7.33) = 7.
        if (seed != currentSeed) {
            currentSeed = seed;
            RANDOM.setSeed(seed ^ minecraft.f_91074_.m_20148_().getMostSignificantBits());
            spawnCooldown = scaleVisualDelay(4 + RANDOM.nextInt(8));
        }

        // Decrementing before the test means a cooldown of 1 spawns on this tick, and a 0 left
        // from an inactive spell becomes -1 and also spawns.
        spawnCooldown--;
        if (spawnCooldown > 0) {
            return;
        }

        spawnBolt(minecraft.f_91073_, minecraft.f_91074_.m_20185_(), minecraft.f_91074_.m_20186_(), minecraft.f_91074_.m_20189_(), intensity);
        // Storms above 0.75 intensity use 7 to 18 ticks and weaker ones 11 to 28, before dividing
        // by 1.5. For example, 28 becomes round(18.67) = 19 and 7 becomes round(4.67) = 5.
        final int minDelay = intensity > 0.75F ? 7 : 11;
        final int rangeDelay = intensity > 0.75F ? 12 : 18;
        spawnCooldown = scaleVisualDelay(minDelay + RANDOM.nextInt(rangeDelay));
    }

    /**
     * The floor of 1 keeps at least one tick between spawns, whatever the multiplier.
     */
    private static int scaleVisualDelay(int originalDelay) {
        return Math.max(1, Math.round(originalDelay / VISUAL_LIGHTNING_FREQUENCY_MULTIPLIER));
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Skips all render state changes when no bolt is alive.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER || !hasVisibleBolt()) {
            return;
        }

        final PoseStack poseStack = event.getPoseStack();
        final Vec3 cameraPos = event.getCamera().m_90583_();
        poseStack.m_85836_();
        // Bolt points are stored in world coordinates, so translating by the negative camera
        // position makes them camera-relative; the pop at the end undoes this push.
        poseStack.m_85837_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);
        final Matrix4f matrix = poseStack.m_85850_().m_252922_();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is off so each quad shows from both sides, and depth writes are off so
        // overlapping translucent layers do not block one another.
        RenderSystem.disableCull();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::m_172811_);

        final Tesselator tesselator = Tesselator.m_85913_();
        final BufferBuilder buffer = tesselator.m_85915_();
        // All bolts share one quad batch, which the tesselator draws once after the loop.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        for (Bolt bolt : BOLTS) {
            if (bolt.age > 0) {
                renderBolt(buffer, matrix, bolt);
            }
        }

        tesselator.m_85914_();
        // Turns depth writes and culling back on and blending off, undoing the changes made above.
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        poseStack.m_85849_();
    }

    /**
     * Takes the first bolt whose age is zero or below. With all three alive it returns at once,
     * and no thunder plays.
     */
    private static void spawnBolt(ClientLevel level, double playerX, double playerY, double playerZ, float intensity) {
        Bolt target = null;
        for (Bolt bolt : BOLTS) {
            if (bolt.age <= 0) {
                target = bolt;
                break;
            }
        }
        if (target == null) {
            return;
        }

        final double angle = RANDOM.nextDouble() * Math.PI * 2.0D;
        // Gives a horizontal distance of 14 to 46 blocks in a uniformly random direction.
        final double distance = 14.0D + RANDOM.nextDouble() * 32.0D;
        final double targetX = playerX + Math.cos(angle) * distance;
        final double targetZ = playerZ + Math.sin(angle) * distance;
        final int blockX = Mth.m_14107_(targetX);
        final int blockZ = Mth.m_14107_(targetZ);

        // If the target chunk is not loaded, skip the heightmap lookup and use a height below the player.
        double groundY = playerY - 6D;
        if (level.m_7726_().m_5563_(SectionPos.m_123171_(blockX), SectionPos.m_123171_(blockZ))) {
            groundY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, blockX, blockZ);
        }
        // The top is at least 68 above the ground and 58 above the player. For example, ground 64
        // with the player at 70 gives max(132, 128) = 132.
        target.reset(targetX, groundY, targetZ, Math.max(groundY + 68.0D, playerY + 58.0D), RANDOM);

        final float pitch = 0.90F + RANDOM.nextFloat() * 0.16F;
        // Thunder plays at the player, not at the bolt, at most once per 100 to 220 ticks. Volume
        // is (0.70 + 0.30 × intensity) × 1.10, e.g. 0.935 at intensity 0.5, and pitch is 0.90 to
        // 1.06 times 0.94.
        if (thunderCooldown <= 0) {
            level.m_7785_(playerX, playerY, playerZ, SoundEvents.f_12090_, SoundSource.WEATHER, (0.70F + intensity * 0.30F) * LIGHTNING_SOUND_VOLUME_MULTIPLIER, pitch * 0.94F, false);
            thunderCooldown = 100 + RANDOM.nextInt(121);
        }
    }

    private static void renderBolt(BufferBuilder buffer, Matrix4f matrix, Bolt bolt) {
        // The ratio falls from 1 toward 0 as the bolt ages. Alpha stays full while the ratio is at
        // least 1/2.4 ≈ 0.42, then drops linearly, e.g. 0.2 gives 122. Half width shrinks from
        // 0.40 toward 0.22.
        float normalized = bolt.age / (float) bolt.maxAge;
        int alpha = Mth.m_14045_((int) (255.0F * Math.min(1.0F, normalized * 2.4F)), 0, 255);
        float halfWidth = 0.22F + normalized * 0.18F;

        // Each of the 8 segments gets three layers: a wide, dim outer glow, a middle layer and a
        // narrow, bright core.
        for (int i = 0; i < POINT_COUNT - 1; i++) {
            float x1 = bolt.x[i], y1 = bolt.y[i], z1 = bolt.z[i];
            float x2 = bolt.x[i + 1], y2 = bolt.y[i + 1], z2 = bolt.z[i + 1];
            renderLayer(buffer, matrix, x1, y1, z1, x2, y2, z2, halfWidth * 1.75F, 255, 86, 8, scaledAlpha(alpha, 0.16F));
            renderLayer(buffer, matrix, x1, y1, z1, x2, y2, z2, halfWidth, 255, 142, 24, scaledAlpha(alpha, 0.38F));
            renderLayer(buffer, matrix, x1, y1, z1, x2, y2, z2, halfWidth * 0.36F, 255, 218, 112, scaledAlpha(alpha, 0.68F));
        }
    }

    /**
     * Scales the bolt alpha for one layer and clamps the result to 0..255, e.g. 255 × 0.68 rounds
     * to 173.
     */
    private static int scaledAlpha(int alpha, float factor) {
        return Mth.m_14045_(Math.round(alpha * factor), 0, 255);
    }

    /**
     * Two perpendicular quads, one widened along X and one along Z, give the segment visible width
     * from any horizontal viewing angle.
     */
    private static void renderLayer(BufferBuilder buffer, Matrix4f matrix, float x1, float y1, float z1,
                                    float x2, float y2, float z2, float halfWidth,
                                    int r, int g, int b, int a) {
        quadX(buffer, matrix, x1, y1, z1, x2, y2, z2, halfWidth, r, g, b, a);
        quadZ(buffer, matrix, x1, y1, z1, x2, y2, z2, halfWidth, r, g, b, a);
    }

    /**
     * The two start corners go in order and the two end corners in reverse, so the four vertices
     * form a quad without crossing edges.
     */
    private static void quadX(BufferBuilder buffer, Matrix4f matrix, float x1, float y1, float z1,
                              float x2, float y2, float z2, float halfWidth,
                              int r, int g, int b, int a) {
        vertex(buffer, matrix, x1 - halfWidth, y1, z1, r, g, b, a);
        vertex(buffer, matrix, x1 + halfWidth, y1, z1, r, g, b, a);
        vertex(buffer, matrix, x2 + halfWidth, y2, z2, r, g, b, a);
        vertex(buffer, matrix, x2 - halfWidth, y2, z2, r, g, b, a);
    }

    private static void quadZ(BufferBuilder buffer, Matrix4f matrix, float x1, float y1, float z1,
                              float x2, float y2, float z2, float halfWidth,
                              int r, int g, int b, int a) {
        vertex(buffer, matrix, x1, y1, z1 - halfWidth, r, g, b, a);
        vertex(buffer, matrix, x1, y1, z1 + halfWidth, r, g, b, a);
        vertex(buffer, matrix, x2, y2, z2 + halfWidth, r, g, b, a);
        vertex(buffer, matrix, x2, y2, z2 - halfWidth, r, g, b, a);
    }

    private static void vertex(BufferBuilder buffer, Matrix4f matrix, float x, float y, float z,
                               int r, int g, int b, int a) {
        // Emits one vertex: the position goes through the camera matrix, followed by the RGBA
        // colour.
        buffer.m_252986_(matrix, x, y, z).m_6122_(r, g, b, a).m_5752_();
    }

    private static boolean hasVisibleBolt() {
        for (Bolt bolt : BOLTS) {
            if (bolt.age > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With currentSeed back at Long.MIN_VALUE, the next storm reseeds the generator.
     */
    private static void clearBolts() {
        for (Bolt bolt : BOLTS) {
            bolt.age = 0;
        }
        spawnCooldown = 0;
        thunderCooldown = 0;
        currentSeed = Long.MIN_VALUE;
    }

    /**
     * A bolt is live while age > 0. Age counts down from maxAge each tick and drives both fade and
     * width.
     */
    private static final class Bolt {
        private final float[] x = new float[POINT_COUNT];
        private final float[] y = new float[POINT_COUNT];
        private final float[] z = new float[POINT_COUNT];

        private int age;
        private int maxAge;

        private void reset(double baseX, double groundY, double baseZ, double topY, Random random) {
            // Gives a lifetime of 6 to 9 ticks.
            this.maxAge = 6 + random.nextInt(4);
            this.age = maxAge;

            float currentX = (float) baseX;
            float currentZ = (float) baseZ;
            // Steps are even, so point 0 sits at topY and point 8 lands exactly on groundY.
            final float segment = (float) ((topY - groundY) / (POINT_COUNT - 1));

            for (int i = 0; i < POINT_COUNT; i++) {
                x[i] = currentX;
                y[i] = (float) topY - segment * i;
                z[i] = currentZ;
                // The offset is applied after storing, so the top point is exactly over the target
                // column and the ground end drifts up to ±2.5 blocks per step in X and Z.
                currentX += (random.nextFloat() - 0.5F) * 5.0F;
                currentZ += (random.nextFloat() - 0.5F) * 5.0F;
            }
        }
    }
}
