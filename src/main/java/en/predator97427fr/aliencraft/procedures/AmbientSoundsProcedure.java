/*
 * Plays looping ambient tracks on the client for two biomes, a desert and a jungle. A Forge client
 * tick handler runs execute on every tenth end-phase tick, and execute reads the biome holder at
 * the local player's block. If that biome's stored sound instance is missing or no longer playing,
 * execute starts a new one. From then on each instance manages itself every tick: on every tenth
 * of its own ticks it recomputes a target volume from biome, exposure and, for the desert, storm
 * intensity, then fades f_119573_ toward that target each tick and calls m_119609_ once it has
 * faded out. The two static sound fields are the only state the handler and the instances share.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.keplerstorm.client.KeplerStormClientState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class AmbientSoundsProcedure {
	/**
	 * The desert biome and its sound use the same id, but the jungle sound id differs from its
	 * biome id. Biome ids are tested against the holder, and sound ids are looked up in the Forge
	 * sound registry.
	 */
	private static final ResourceLocation KEPLER_DESERT_BIOME = new ResourceLocation("aliencraft_kepler", "kepler_desert");
	private static final ResourceLocation KEPLER_DESERT_SOUND = new ResourceLocation("aliencraft_kepler", "kepler_desert");
	private static final ResourceLocation KEPLER_JUNGLE_BIOME = new ResourceLocation("aliencraft_kepler", "kepler_jungle");
	private static final ResourceLocation KEPLER_JUNGLE_SOUND = new ResourceLocation("aliencraft_kepler", "alien_jungle_ambient");
	private static final int START_CHECK_INTERVAL = 10;
	/**
	 * Last instance started for each biome, kept so execute can tell whether a loop is still
	 * running. An instance that has faded out stays here until execute replaces it.
	 */
	private static KeplerDesertAmbientSound keplerDesertSound = null;
	private static KeplerJungleAmbientSound keplerJungleSound = null;
	/**
	 * Ticks left before the next execute. It starts at zero, so the first end-phase tick runs
	 * execute.
	 */
	private static int startCheckCooldown = 0;

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Only the end phase counts, so the cooldown drops once per client tick rather than twice.
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		if (startCheckCooldown > 0) {
			startCheckCooldown--;
			return;
		}
		// Set to 9, not 10: nine skipped ticks plus this one make execute run every tenth tick,
		// for example ticks 0, 10 and 20.
		startCheckCooldown = START_CHECK_INTERVAL - 1;
		execute();
	}

	public static void execute() {
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer player = minecraft.f_91074_;
		// With no player or level no world is loaded, so nothing is started.
		if (player == null || player.m_9236_() == null)
			return;
		BlockPos pos = player.m_20183_();

		Holder<Biome> biome = player.m_9236_().m_204166_(pos);
		boolean inKeplerDesert = biome.m_203373_(KEPLER_DESERT_BIOME);
		boolean inKeplerJungle = biome.m_203373_(KEPLER_JUNGLE_BIOME);

		// A new instance is made only when none exists, the old one reports m_7801_, or the sound
		// manager no longer plays it (it stops all sounds on leaving a world). Returning to the
		// biome while a loop is still fading keeps that loop instead of stacking a second copy.
		if (inKeplerDesert && (keplerDesertSound == null || keplerDesertSound.m_7801_() || !minecraft.m_91106_().m_120403_(keplerDesertSound))) {
			SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(KEPLER_DESERT_SOUND);
			// When the registry has no entry, the field keeps its old value, and the lookup is
			// tried again at the next check ten ticks later.
			if (soundEvent != null) {
				keplerDesertSound = new KeplerDesertAmbientSound(player, soundEvent);
				minecraft.m_91106_().m_120367_(keplerDesertSound);
			}
		}

		// This check is separate from the desert branch, so near a border a fading desert loop and
		// a new jungle loop can overlap.
		if (inKeplerJungle && (keplerJungleSound == null || keplerJungleSound.m_7801_() || !minecraft.m_91106_().m_120403_(keplerJungleSound))) {
			SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(KEPLER_JUNGLE_SOUND);
			if (soundEvent != null) {
				keplerJungleSound = new KeplerJungleAmbientSound(player, soundEvent);
				minecraft.m_91106_().m_120367_(keplerJungleSound);
			}
		}
	}

	/**
	 * Looping desert track. Its target volume comes from the storm intensity and from whether
	 * m_45527_ holds at the player's block, which selects the outside pair or the inside pair of
	 * calm and storm constants.
	 */
	private static class KeplerDesertAmbientSound extends AbstractTickableSoundInstance {
		private static final float CALM_OUTSIDE_VOLUME = 0.65f;
		private static final float STORM_OUTSIDE_VOLUME = 1.0f;
		private static final float CALM_INSIDE_VOLUME = 0.12f;
		private static final float STORM_INSIDE_VOLUME = 0.24f;
		private static final float FADE_SPEED = 0.015f;
		private static final int ENVIRONMENT_CHECK_INTERVAL = 10;
		private final LocalPlayer player;
		private int environmentCheckCooldown = 0;
		private float targetVolume = 0.0f;

		/**
		 * The volume starts at 0.02, so the loop rises from near silence toward its first target.
		 * Attenuation.NONE means distance from the source does not lower the volume.
		 */
		private KeplerDesertAmbientSound(LocalPlayer player, SoundEvent soundEvent) {
			super(soundEvent, SoundSource.AMBIENT, RandomSource.m_216327_());
			this.player = player;
			this.f_119578_ = true;
			this.f_119579_ = 0;
			this.f_119573_ = 0.02f;
			this.f_119574_ = 1f;
			this.f_119582_ = true;
			this.f_119580_ = Attenuation.NONE;
		}

		@Override
		public void m_7788_() {
			// The instance is tied to the player it was created with. If that player reports
			// m_213877_ or has no level, the sound ends at once without fading.
			if (player == null || player.m_213877_() || player.m_9236_() == null) {
				this.m_119609_();
				return;
			}

			// Environment checks run on the first tick and then every tenth tick, with the same
			// set-to-9-then-count-down pattern as the handler. Between checks the last target
			// stays in force.
			if (environmentCheckCooldown <= 0) {
				BlockPos pos = player.m_20183_();
				boolean inBiome = player.m_9236_().m_204166_(pos).m_203373_(KEPLER_DESERT_BIOME);
				if (!inBiome) {
					// Leaving the biome sets the target to zero, which starts the fade-out that
					// ends in m_119609_ below.
					targetVolume = 0.0f;
				} else {
					// stormIntensity decides where the target lands between the calm and storm
					// constants of the current exposure.
					float stormIntensity = KeplerStormClientState.getIntensity(0.0f);
					if (player.m_9236_().m_45527_(pos)) {
						targetVolume = Mth.m_14179_(stormIntensity, CALM_OUTSIDE_VOLUME, STORM_OUTSIDE_VOLUME);
					} else {
						targetVolume = Mth.m_14179_(stormIntensity, CALM_INSIDE_VOLUME, STORM_INSIDE_VOLUME);
					}
				}
				environmentCheckCooldown = ENVIRONMENT_CHECK_INTERVAL - 1;
			} else {
				environmentCheckCooldown--;
			}

			// This runs on every tick, not only on check ticks, so the volume keeps moving toward
			// targetVolume at FADE_SPEED 0.015 between environment checks.
			this.f_119573_ = Mth.m_14179_(FADE_SPEED, this.f_119573_, targetVolume);
			// The sound stops only when the target is zero and the volume is below 0.01, so a
			// fade-out finishes almost silently. Any nonzero target, even the inside calm 0.12,
			// keeps the loop playing.
			if (targetVolume == 0.0f && this.f_119573_ < 0.01f) {
				this.m_119609_();
			}
		}
	}

	/**
	 * Looping jungle track. It uses the same check cadence, fade and stop rule as the desert
	 * sound; only the target calculation differs.
	 */
	private static class KeplerJungleAmbientSound extends AbstractTickableSoundInstance {
		private static final float OUTSIDE_VOLUME = 0.80f;
		private static final float CAVE_ENTRANCE_VOLUME = 0.25f;
		private static final float DEEP_CAVE_VOLUME = 0.01f;
		private static final float FULL_ATTENUATION_DEPTH = 25.0f;
		private static final float FADE_SPEED = 0.015f;
		private static final int ENVIRONMENT_CHECK_INTERVAL = 10;
		private final LocalPlayer player;
		private int environmentCheckCooldown = 0;
		private float targetVolume = 0.0f;

		private KeplerJungleAmbientSound(LocalPlayer player, SoundEvent soundEvent) {
			super(soundEvent, SoundSource.AMBIENT, RandomSource.m_216327_());
			this.player = player;
			this.f_119578_ = true;
			this.f_119579_ = 0;
			this.f_119573_ = 0.02f;
			this.f_119574_ = 1f;
			this.f_119582_ = true;
			this.f_119580_ = Attenuation.NONE;
		}

		@Override
		public void m_7788_() {
			if (player == null || player.m_213877_() || player.m_9236_() == null) {
				this.m_119609_();
				return;
			}

			if (environmentCheckCooldown <= 0) {
				BlockPos pos = player.m_20183_();
				boolean inBiome = player.m_9236_().m_204166_(pos).m_203373_(KEPLER_JUNGLE_BIOME);
				targetVolume = inBiome ? calculateJungleVolume(pos) : 0.0f;
				environmentCheckCooldown = ENVIRONMENT_CHECK_INTERVAL - 1;
			} else {
				environmentCheckCooldown--;
			}

			this.f_119573_ = Mth.m_14179_(FADE_SPEED, this.f_119573_, targetVolume);
			if (targetVolume == 0.0f && this.f_119573_ < 0.01f) {
				this.m_119609_();
			}
		}

		/**
		 * Returns OUTSIDE_VOLUME 0.80 when m_45527_ holds at the position; otherwise it blends
		 * depth and sky light as below.
		 */
		private float calculateJungleVolume(BlockPos pos) {
			if (player.m_9236_().m_45527_(pos)) {
				return OUTSIDE_VOLUME;
			}

			// Quieter the deeper below the surface, louder again with more sky light reaching the position
			int surfaceY = player.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_());
			// Depth is surfaceY minus pos.m_123342_(), bounded by m_14036_ to the range 0 to
			// FULL_ATTENUATION_DEPTH. For example, surfaceY 70 and m_123342_ 60 give a depth of 10
			// and a depthFactor of 0.4; a position at or above the surface gives 0.
			float depth = Mth.m_14036_(surfaceY - pos.m_123342_(), 0.0f, FULL_ATTENUATION_DEPTH);
			float depthFactor = depth / FULL_ATTENUATION_DEPTH;
			float undergroundVolume = Mth.m_14179_(depthFactor, CAVE_ENTRANCE_VOLUME, DEEP_CAVE_VOLUME);
			// Sky light level divided by 15, so level 15 gives 1 and level 6 gives 0.4. More sky
			// light pulls the underground volume toward OUTSIDE_VOLUME.
			float skyLightFactor = player.m_9236_().m_45517_(LightLayer.SKY, pos) / 15.0f;
			return Mth.m_14179_(skyLightFactor, undergroundVolume, OUTSIDE_VOLUME);
		}
	}
}
