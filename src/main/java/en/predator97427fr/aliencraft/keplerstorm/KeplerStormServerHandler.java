/*
 * Runs a periodic storm on the kepler_22b level on the server. On every tenth end-of-tick on that
 * level it advances the schedule held in KeplerStormData and mirrors the active flag into the
 * mod's map variable. It also slows and strikes exposed players in the Kepler desert biome, and
 * sends KeplerStormSyncMessage packets when the state flips. Join, respawn, dimension-change and
 * logout events reset per-player bookkeeping kept in two static collections keyed by player UUID,
 * and resend the storm state. forceStart and forceStop drive the same path on demand.
 */
package en.predator97427fr.aliencraft.keplerstorm;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.network.AliencraftKeplerModVariables;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler")
public final class KeplerStormServerHandler {
	public static final ResourceKey<Level> KEPLER_LEVEL = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("aliencraft_kepler", "kepler_22b"));
	public static final ResourceKey<Biome> KEPLER_DESERT = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_desert"));
	/**
	 * Set as the custom name on each bolt spawned by strikePlayer.
	 */
	public static final String STORM_LIGHTNING_MARKER = "aliencraft_kepler:kepler_storm_lightning";
	/**
	 * A fixed UUID lets the slowdown modifier be looked up and removed on the attribute from any
	 * call.
	 */
	private static final UUID STORM_SLOWDOWN_UUID = UUID.fromString("9f4791f8-7d45-4aa8-8ef8-73bcd5647aa2");
	/**
	 * Game time at which each exposed player is next struck. An entry exists only while the player
	 * stayed exposed on the latest pass, so re-exposure restarts the full delay.
	 */
	private static final Map<UUID, Long> NEXT_PLAYER_STRIKE = new HashMap<>();
	/**
	 * Players this handler believes carry the slowdown modifier; updateSlowdown checks it against
	 * the attribute itself so the two can be reconciled.
	 */
	private static final Set<UUID> SLOWED_PLAYERS = new HashSet<>();

	private KeplerStormServerHandler() {
	}

	@SubscribeEvent
	public static void onLevelTick(TickEvent.LevelTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level) || !level.m_46472_().equals(KEPLER_LEVEL))
			return;

		long gameTime = level.m_46467_();
		// Storm logic only runs every 10 ticks
		if (gameTime % 10 != 0)
			return;

		KeplerStormData data = KeplerStormData.get(level);
		data.ensureScheduled(gameTime, level.m_213780_());

		boolean stateChanged = false;
		// The else-if allows at most one transition per pass: a storm that ends here cannot
		// restart in the same pass even if getNextStorm has already been reached.
		if (data.isActive() && gameTime >= data.getStormEnd()) {
			data.stop(gameTime, level.m_213780_());
			stateChanged = true;
		} else if (!data.isActive() && gameTime >= data.getNextStorm()) {
			data.start(gameTime, level.m_213780_());
			stateChanged = true;
		}

		// Runs every pass, but the variable is only marked dirty when its value differs.
		syncMcreatorVariable(level, data.isActive());
		updatePlayerEffects(level, data.isActive(), gameTime);
		// Packets go out only on a transition; players arriving later get the state through
		// syncPlayer.
		if (stateChanged)
			broadcast(level, data);
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			syncPlayer(player);
	}

	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// Clearing both entries and the modifier means a return to the Kepler level starts
			// with no pending strike and a fresh slowdown check.
			NEXT_PLAYER_STRIKE.remove(player.m_20148_());
			SLOWED_PLAYERS.remove(player.m_20148_());
			removeSlowdown(player);
			syncPlayer(player);
		}
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// The modifier is not removed here. Dropping the UUID from SLOWED_PLAYERS makes the
			// next updateSlowdown pass see a disagreement and re-apply or remove it, and
			// syncPlayer removes it outright outside the Kepler level.
			NEXT_PLAYER_STRIKE.remove(player.m_20148_());
			SLOWED_PLAYERS.remove(player.m_20148_());
			syncPlayer(player);
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		// Dropping both entries keeps the static collections from holding UUIDs of players who
		// left.
		NEXT_PLAYER_STRIKE.remove(event.getEntity().m_20148_());
		SLOWED_PLAYERS.remove(event.getEntity().m_20148_());
	}

	/**
	 * Starts a storm at once without checking isActive, then pushes the variable, player effects
	 * and packet the same way a scheduled transition does. Calls for any other level are ignored.
	 */
	public static void forceStart(ServerLevel level) {
		if (!level.m_46472_().equals(KEPLER_LEVEL))
			return;
		KeplerStormData data = KeplerStormData.get(level);
		data.start(level.m_46467_(), level.m_213780_());
		syncMcreatorVariable(level, true);
		updatePlayerEffects(level, true, level.m_46467_());
		broadcast(level, data);
	}

	/**
	 * Counterpart of forceStart; with stormActive false, updatePlayerEffects removes every
	 * slowdown and pending strike in the level.
	 */
	public static void forceStop(ServerLevel level) {
		if (!level.m_46472_().equals(KEPLER_LEVEL))
			return;
		KeplerStormData data = KeplerStormData.get(level);
		data.stop(level.m_46467_(), level.m_213780_());
		syncMcreatorVariable(level, false);
		updatePlayerEffects(level, false, level.m_46467_());
		broadcast(level, data);
	}

	public static void syncPlayer(ServerPlayer player) {
		if (player.m_284548_().m_46472_().equals(KEPLER_LEVEL)) {
			send(player, KeplerStormData.get(player.m_284548_()));
		} else {
			removeSlowdown(player);
			// Outside the Kepler level the client gets an inactive state with zero start, end and
			// seed.
			AliencraftKeplerMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new KeplerStormSyncMessage(false, 0, 0, 0));
		}
	}

	private static void updatePlayerEffects(ServerLevel level, boolean stormActive, long gameTime) {
		// Looked up on each call. If the effect is not registered, no player counts as sealed.
		MobEffect hermeticEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("aliencraft_kepler", "hermetically_sealed"));
		for (ServerPlayer player : level.m_6907_()) {
			boolean inDesert = player.m_9236_().m_204166_(player.m_20183_()).m_203565_(KEPLER_DESERT);
			boolean isSealed = hermeticEffect != null && player.m_21023_(hermeticEffect);
			boolean shouldSlow = stormActive && inDesert && !isSealed;
			AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
			updateSlowdown(player, speed, shouldSlow);

			boolean canBeStruck = !player.m_7500_() && !player.m_5833_();
			// The sealed effect exempts only from the slowdown; lightning exposure also needs
			// canBeStruck and m_45527_ to be true at the player's position.
			boolean exposed = stormActive && inDesert && canBeStruck && level.m_45527_(player.m_20183_());
			if (!exposed) {
				NEXT_PLAYER_STRIKE.remove(player.m_20148_());
				continue;
			}

			// First exposure only schedules a strike. Because checks run every 10 ticks, a strike
			// due at 1157 (gameTime 1000 plus delay 157) fires on the 1160 pass.
			long nextStrike = NEXT_PLAYER_STRIKE.computeIfAbsent(player.m_20148_(), ignored -> gameTime + randomStrikeDelay(level));
			if (gameTime >= nextStrike) {
				strikePlayer(level, player);
				NEXT_PLAYER_STRIKE.put(player.m_20148_(), gameTime + randomStrikeDelay(level));
			}
		}
	}

	private static long randomStrikeDelay(ServerLevel level) {
		// The delay is 150 plus a draw with bound 151.
		return 150 + level.m_213780_().m_188503_(151);
	}

	private static void strikePlayer(ServerLevel level, ServerPlayer player) {
		LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
		// If the factory returns null no bolt spawns, but updatePlayerEffects still reschedules
		// the next strike.
		if (lightning != null) {
			// The custom name marks the bolt as storm lightning
			lightning.m_6593_(Component.m_237113_(STORM_LIGHTNING_MARKER));
			lightning.m_20340_(false);
			lightning.m_6027_(player.m_20185_(), player.m_20186_(), player.m_20189_());
			level.m_7967_(lightning);
		}
	}

	private static void removeSlowdown(ServerPlayer player) {
		SLOWED_PLAYERS.remove(player.m_20148_());
		AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
		if (speed == null)
			return;
		// Removal is guarded by a lookup, so calling this for a player without the modifier does
		// nothing.
		if (speed.m_22111_(STORM_SLOWDOWN_UUID) != null)
			speed.m_22120_(STORM_SLOWDOWN_UUID);
	}

	/**
	 * Keeps SLOWED_PLAYERS and the attribute in step; with a null attribute only the tracking
	 * entry is cleared.
	 */
	private static void updateSlowdown(ServerPlayer player, AttributeInstance speed, boolean shouldSlow) {
		if (speed == null) {
			SLOWED_PLAYERS.remove(player.m_20148_());
			return;
		}

		UUID playerId = player.m_20148_();
		boolean trackedAsSlowed = SLOWED_PLAYERS.contains(playerId);
		boolean modifierPresent = speed.m_22111_(STORM_SLOWDOWN_UUID) != null;

		if (shouldSlow) {
			// Re-apply the modifier when tracking and attribute state disagree
			if (!trackedAsSlowed || !modifierPresent) {
				// Removing any existing copy first keeps two modifiers from sharing
				// STORM_SLOWDOWN_UUID.
				if (modifierPresent)
					speed.m_22120_(STORM_SLOWDOWN_UUID);
				// MULTIPLY_TOTAL with -0.40 multiplies the final value by 0.6; for example, 0.1
				// becomes 0.06.
				speed.m_22118_(new AttributeModifier(STORM_SLOWDOWN_UUID, "Kepler storm slowdown", -0.40D, AttributeModifier.Operation.MULTIPLY_TOTAL));
				SLOWED_PLAYERS.add(playerId);
			}
		} else {
			if (modifierPresent)
				speed.m_22120_(STORM_SLOWDOWN_UUID);
			SLOWED_PLAYERS.remove(playerId);
		}
	}

	private static void syncMcreatorVariable(ServerLevel level, boolean active) {
		AliencraftKeplerModVariables.MapVariables variables = AliencraftKeplerModVariables.MapVariables.get(level);
		if (variables.Kepler_Storm != active) {
			variables.Kepler_Storm = active;
			variables.markSyncDirty();
		}
	}

	private static void broadcast(ServerLevel level, KeplerStormData data) {
		// Goes to every player in this level's dimension, while send targets one player with the
		// same fields.
		AliencraftKeplerMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new KeplerStormSyncMessage(data.isActive(), data.getStormStart(), data.getStormEnd(), data.getStormSeed()));
	}

	private static void send(ServerPlayer player, KeplerStormData data) {
		AliencraftKeplerMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new KeplerStormSyncMessage(data.isActive(), data.getStormStart(), data.getStormEnd(), data.getStormSeed()));
	}
}
