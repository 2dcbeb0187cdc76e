/*
 * Holds the client's copy of the Kepler storm and turns it into per-frame values for the fog and
 * lightning code. sync stores the storm timing and seed. The END-phase client tick clears
 * everything while the player is outside kepler_22b, switches the storm off 20 ticks after
 * stormEnd, and eases fog colour and distance toward the desert or jungle targets. Readers use
 * getIntensity for a 0–1 fade, the colour and distance getters, and shouldCullTerrain with
 * getTerrainCullDistance.
 */
package en.predator97427fr.aliencraft.keplerstorm.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", value = Dist.CLIENT)
public final class KeplerStormClientState {
    private static final ResourceKey<Level> KEPLER_LEVEL = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("aliencraft_kepler", "kepler_22b")
    );
    private static final ResourceKey<Biome> KEPLER_DESERT = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("aliencraft_kepler", "kepler_desert")
    );
    private static final ResourceKey<Biome> KEPLER_JUNGLE = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("aliencraft_kepler", "kepler_jungle")
    );
    private static final float DESERT_RED = 0.5176471F;
    private static final float DESERT_GREEN = 0.3764706F;
    private static final float DESERT_BLUE = 0.20392157F;
    private static final float DESERT_FOG_DISTANCE = 40.0F;
    private static final float JUNGLE_RED = 0.21960784F;
    private static final float JUNGLE_GREEN = 0.16470589F;
    private static final float JUNGLE_BLUE = 0.3137255F;
    private static final float JUNGLE_FOG_DISTANCE = 56.0F;
    /**
     * Share of the remaining gap closed each tick: red moving from the jungle 0.2196 toward the
     * desert 0.5176 reaches about 0.2434 after one tick.
     */
    private static final float BIOME_TRANSITION_SPEED = 0.08F;
    /**
     * Length of both the fade-in after stormStart and the fade-out before stormEnd, in the same
     * units as the level time read in getIntensity.
     */
    private static final long FADE_DURATION = 200L;
    private static final boolean ENABLE_TERRAIN_CULLING = true;
    private static boolean active;
    private static long stormStart;
    private static long stormEnd;
    private static long stormSeed;
    private static int biomeCheckCooldown;
    /**
     * Keeps its last value while the player stands in neither Kepler biome; clear resets neither
     * it nor the colour values.
     */
    private static BiomeKind biomeKind = BiomeKind.JUNGLE;
    private static float red = JUNGLE_RED;
    private static float green = JUNGLE_GREEN;
    private static float blue = JUNGLE_BLUE;
    private static float fogDistance = JUNGLE_FOG_DISTANCE;
    private static boolean biomeValuesInitialized;
    private static Boolean incompatibleRendererLoaded;

    private enum BiomeKind {
        JUNGLE,
        DESERT
    }

    /**
     * Zeroing the cooldown makes the next tick sample the biome at once, and clearing the flag
     * makes that tick snap colour and distance to their targets instead of blending.
     */
    public static void sync(boolean stormActive, long start, long end, long seed) {
        active = stormActive;
        stormStart = start;
        stormEnd = end;
        stormSeed = seed;
        biomeCheckCooldown = 0;
        biomeValuesInitialized = false;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // With no level or player, or outside kepler_22b, every tick clears the storm, so a storm
        // seen before leaving has to be synced again.
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null
                || !minecraft.f_91073_.m_46472_().equals(KEPLER_LEVEL)) {
            clear();
            return;
        }

        // getIntensity is already 0 at stormEnd; active only drops once the level time passes
        // stormEnd by more than 20.
        if (active && minecraft.f_91073_.m_46467_() > stormEnd + 20L) {
            active = false;
        }

        // The biome is sampled every 10 ticks; after sync or clear the cooldown is 0, so the first
        // decrement gives -1 and a check runs at once.
        biomeCheckCooldown--;
        if (biomeCheckCooldown <= 0) {
            biomeCheckCooldown = 10;
            if (minecraft.f_91073_.m_204166_(minecraft.f_91074_.m_20183_()).m_203565_(KEPLER_DESERT)) {
                biomeKind = BiomeKind.DESERT;
            } else if (minecraft.f_91073_.m_204166_(minecraft.f_91074_.m_20183_()).m_203565_(KEPLER_JUNGLE)) {
                biomeKind = BiomeKind.JUNGLE;
            }
        }

        float targetRed = biomeKind == BiomeKind.DESERT ? DESERT_RED : JUNGLE_RED;
        float targetGreen = biomeKind == BiomeKind.DESERT ? DESERT_GREEN : JUNGLE_GREEN;
        float targetBlue = biomeKind == BiomeKind.DESERT ? DESERT_BLUE : JUNGLE_BLUE;
        float targetFogDistance = biomeKind == BiomeKind.DESERT ? DESERT_FOG_DISTANCE : JUNGLE_FOG_DISTANCE;
        // The first tick after a reset takes the targets directly and skips blending.
        if (!biomeValuesInitialized) {
            red = targetRed;
            green = targetGreen;
            blue = targetBlue;
            fogDistance = targetFogDistance;
            biomeValuesInitialized = true;
            return;
        }
        red = Mth.m_14179_(BIOME_TRANSITION_SPEED, red, targetRed);
        green = Mth.m_14179_(BIOME_TRANSITION_SPEED, green, targetGreen);
        blue = Mth.m_14179_(BIOME_TRANSITION_SPEED, blue, targetBlue);
        fogDistance = Mth.m_14179_(BIOME_TRANSITION_SPEED, fogDistance, targetFogDistance);
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        clear();
    }

    /**
     * Takes the smaller of two clamped smoothstep fades over FADE_DURATION, one since stormStart
     * and one until stormEnd. Example: 50 ticks after start and far from the end, 50/200 = 0.25
     * gives 0.15625 against 1, so the result is 0.15625. It is 0 when inactive, outside the Kepler
     * level, before start or after end.
     */
    public static float getIntensity(float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (!active || minecraft.f_91073_ == null || !minecraft.f_91073_.m_46472_().equals(KEPLER_LEVEL)) {
            return 0.0F;
        }

        double gameTime = minecraft.f_91073_.m_46467_() + partialTick;
        float fadeIn = smoothstep(Mth.m_14036_((float) ((gameTime - stormStart) / FADE_DURATION), 0.0F, 1.0F));
        float fadeOut = smoothstep(Mth.m_14036_((float) ((stormEnd - gameTime) / FADE_DURATION), 0.0F, 1.0F));
        return Math.min(fadeIn, fadeOut);
    }

    public static boolean isActive() {
        return active;
    }

    public static boolean isDesert() {
        return biomeKind == BiomeKind.DESERT;
    }

    public static float getRed() {
        return red;
    }

    public static float getGreen() {
        return green;
    }

    public static float getBlue() {
        return blue;
    }

    public static float getFogDistance() {
        return fogDistance;
    }

    public static long getStormSeed() {
        return stormSeed;
    }

    public static boolean shouldCullTerrain() {
        return ENABLE_TERRAIN_CULLING && active && !hasIncompatibleRenderer();
    }

    /**
     * Blends by intensity from the m_193772_ option times 16 plus 16 toward the storm fog distance
     * plus 16: with the option at 12 and desert fog 40, that is 208 at intensity 0, 132 at 0.5 and
     * 56 at 1.
     */
    public static double getTerrainCullDistance(float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        double normalDistance = minecraft.f_91066_.m_193772_() * 16.0D + 16.0D;
        double stormDistance = fogDistance + 16.0D;
        return Mth.m_14139_(getIntensity(partialTick), normalDistance, stormDistance);
    }

    private static boolean hasIncompatibleRenderer() {
        // Checked once and cached for the rest of the session.
        if (incompatibleRendererLoaded == null) {
            ModList mods = ModList.get();
            // Any one of these four mod ids turns terrain culling off through shouldCullTerrain.
            incompatibleRendererLoaded = mods.isLoaded("oculus")
                    || mods.isLoaded("embeddium")
                    || mods.isLoaded("rubidium")
                    || mods.isLoaded("optifine");
        }
        return incompatibleRendererLoaded;
    }

    /**
     * Eases a clamped 0–1 input as 3v^2 - 2v^3, keeping 0, 0.5 and 1 fixed with flat slopes at
     * both ends.
     */
    private static float smoothstep(float value) {
        return value * value * (3.0F - 2.0F * value);
    }

    private static void clear() {
        active = false;
        stormStart = 0L;
        stormEnd = 0L;
        stormSeed = 0L;
        biomeCheckCooldown = 0;
        biomeValuesInitialized = false;
    }
}
