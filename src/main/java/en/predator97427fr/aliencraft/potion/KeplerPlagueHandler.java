/*
 * Implements the Kepler plague on the server through Forge event listeners that share per-player
 * state. Each server tick, updatePlague caps health at the previous tick's value. It promotes a
 * level 1 plague to a never-ending level 2 just before it expires. At level 2 it keeps Nausea
 * active and removes health on a timer, storing that timer and the last health in the player's
 * persistent data. Heal events are cancelled, and drinking milk is undone: a snapshot is taken
 * when drinking starts and reapplied when it finishes. cure is the removal path that actually ends
 * the plague.
 */
package en.predator97427fr.aliencraft.potion;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModMobEffects;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side implementation of the progressive Kepler plague.
 *
 * <p>The effect instance is first used as the visible timer. When it is about
 * to expire at level 1, it is replaced with a level 2 instance using {@code -1}
 * as an infinite duration sentinel. Level 2 never expires on its own.</p>
 */
@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class KeplerPlagueHandler {
	/**
	 * This is the number of level 2 ticks between health losses.
	 */
	private static final int DAMAGE_INTERVAL_TICKS = 200;
	private static final float DAMAGE_PER_HIT = 2.0F;
	private static final String DAMAGE_TIMER_TAG = "AliencraftKeplerPlagueDamageTimer";
	private static final String LAST_HEALTH_TAG = "AliencraftKeplerPlagueLastHealth";

	/**
	 * Snapshots are keyed by player UUID and live only while a milk drink is in progress. Stop,
	 * Finish, logout, the removal of the plague and cure all discard them.
	 */
	private static final Map<UUID, PlagueSnapshot> MILK_SNAPSHOTS = new HashMap<>();

	private KeplerPlagueHandler() {
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void preventHealing(LivingHealEvent event) {
		// Creative players can still heal.
		if (event.getEntity() instanceof Player player && hasPlague(player) && !player.m_7500_()) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void rememberPlagueBeforeMilk(LivingEntityUseItemEvent.Start event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || !event.getItem().m_150930_(Items.f_42455_)) {
			return;
		}

		MobEffectInstance plague = player.m_21124_(AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get());
		if (plague != null) {
			// Without a snapshot, finishing the drink restores nothing.
			MILK_SNAPSHOTS.put(player.m_20148_(), PlagueSnapshot.from(plague));
		}
	}

	@SubscribeEvent
	public static void cancelMilkSnapshotWhenUseStops(LivingEntityUseItemEvent.Stop event) {
		if (event.getEntity() instanceof ServerPlayer player && event.getItem().m_150930_(Items.f_42455_)) {
			MILK_SNAPSHOTS.remove(player.m_20148_());
		}
	}

	@SubscribeEvent
	public static void restorePlagueAfterMilk(LivingEntityUseItemEvent.Finish event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || !event.getItem().m_150930_(Items.f_42455_)) {
			return;
		}

		// remove both fetches and clears the snapshot, so the same snapshot cannot be reapplied
		// twice.
		PlagueSnapshot snapshot = MILK_SNAPSHOTS.remove(player.m_20148_());
		if (snapshot == null) {
			return;
		}

		player.m_147215_(snapshot.createInstance(), null);
	}

	@SubscribeEvent
	public static void clearMilkSnapshotOnLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		MILK_SNAPSHOTS.remove(event.getEntity().m_20148_());
	}

	@SubscribeEvent
	public static void updatePlague(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.START || !(event.player instanceof ServerPlayer player)) {
			return;
		}

		MobEffectInstance plague = player.m_21124_(AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get());
		// When the plague is gone or the player is dead, all tracking is dropped, so a later
		// infection starts with no stale timer or health cap.
		if (plague == null || player.m_21224_() || player.m_21223_() <= 0.0F) {
			MILK_SNAPSHOTS.remove(player.m_20148_());
			clearTracking(player);
			return;
		}

		CompoundTag data = player.getPersistentData();
		// This must run before LAST_HEALTH_TAG is overwritten at the end of the tick, because it
		// compares against the previous tick's health.
		blockDirectHealthIncrease(player, data);

		// Keep a pending milk snapshot in sync with the current plague state.
		if (MILK_SNAPSHOTS.containsKey(player.m_20148_())) {
			// Refreshing the snapshot each tick means a restore after milk uses the latest
			// duration and level.
			MILK_SNAPSHOTS.put(player.m_20148_(), PlagueSnapshot.from(plague));
		}

		// A level 1 plague (amplifier 0) with 20 or fewer ticks left is replaced before it can run
		// out. The instance is fetched again because the old one was replaced.
		if (plague.m_19564_() < 1 && plague.m_19557_() <= 20) {
			upgradeToLevelTwo(player, plague);
			plague = player.m_21124_(AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get());
			// Resetting the timer puts the first hit a full 200 ticks after the upgrade.
			data.m_128405_(DAMAGE_TIMER_TAG, 0);
		}

		if (plague == null || plague.m_19564_() < 1) {
			data.m_128473_(DAMAGE_TIMER_TAG);
		} else {
			applyNausea(player);

			// Example: a stored value of 199 becomes 200, damage is dealt, and 0 is stored, so
			// hits land every 200 ticks.
			int damageTimer = data.m_128451_(DAMAGE_TIMER_TAG) + 1;
			if (damageTimer >= DAMAGE_INTERVAL_TICKS) {
				dealUnreducibleDamage(player);
				damageTimer = 0;
			}

			data.m_128405_(DAMAGE_TIMER_TAG, damageTimer);
		}

		// Recording health after this tick's damage lets the next tick's cap include that loss.
		data.m_128350_(LAST_HEALTH_TAG, player.m_21223_());
	}

	/**
	 * Removes the Kepler plague on the server and also clears Nausea.
	 *
	 * @return true when the Kepler plague effect was active and has been removed
	 */
	public static boolean cure(Player player) {
		// This returns false on a client-side level or when no plague is present.
		if (player.m_9236_().m_5776_() || !hasPlague(player)) {
			return false;
		}

		MILK_SNAPSHOTS.remove(player.m_20148_());
		boolean removed = player.m_21195_(AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get());
		// Nausea is removed whether or not the plague caused it.
		player.m_21195_(MobEffects.f_19604_);
		clearTracking(player);
		return removed;
	}

	/**
	 * Cancels direct health increases that bypass {@link LivingHealEvent}, such as a
	 * direct setHealth() call. Creative mode is exempted.
	 */
	private static void blockDirectHealthIncrease(ServerPlayer player, CompoundTag data) {
		if (player.m_7500_()) {
			return;
		}

		// 5 is the NBT float tag type
		if (!data.m_128425_(LAST_HEALTH_TAG, 5)) {
			data.m_128350_(LAST_HEALTH_TAG, player.m_21223_());
			return;
		}

		// The cap is the lower of last health and current max health. Example: last health 10 and
		// current 12 gives a reset to 10; if max health dropped to 8, the cap is 8.
		float maximumAllowedHealth = Math.min(data.m_128457_(LAST_HEALTH_TAG), player.m_21233_());
		if (player.m_21223_() > maximumAllowedHealth) {
			player.m_21153_(maximumAllowedHealth);
		}
	}

	private static void upgradeToLevelTwo(ServerPlayer player, MobEffectInstance oldInstance) {
		// The replacement uses duration -1 and amplifier 1, and keeps the original's display
		// flags.
		player.m_147215_(copyWith(oldInstance, -1, 1), null);
	}

	private static MobEffectInstance copyWith(MobEffectInstance source, int duration, int amplifier) {
		return new MobEffectInstance(
				source.m_19544_(),
				duration,
				amplifier,
				source.m_19571_(),
				source.m_19572_(),
				source.m_19575_());
	}

	private static void applyNausea(ServerPlayer player) {
		MobEffectInstance nausea = player.m_21124_(MobEffects.f_19604_);
		// Nausea is re-added at 220 ticks whenever 200 or fewer remain, so it stays between 200
		// and 220 while level 2 lasts.
		if (nausea == null || nausea.m_19557_() <= DAMAGE_INTERVAL_TICKS) {
			player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 220, 0, false, false, true));
		}
	}

	private static void dealUnreducibleDamage(ServerPlayer player) {
		if (player.m_7500_()) {
			return;
		}

		// Health is set directly instead of through the damage path. Example: 3 health becomes 1,
		// but 2 health reaches 0, which is not above 0, so a Float.MAX_VALUE hit is used instead.
		float newHealth = player.m_21223_() - DAMAGE_PER_HIT;
		if (newHealth > 0.0F) {
			player.m_21153_(newHealth);
			player.m_284548_().m_269196_(player, player.m_269291_().m_269425_());
		} else {
			player.m_6469_(player.m_269291_().m_287172_(), Float.MAX_VALUE);
		}
	}

	private static boolean hasPlague(Player player) {
		return player.m_21023_(AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get());
	}

	/**
	 * Removing LAST_HEALTH_TAG makes blockDirectHealthIncrease reseed it from current health on
	 * its next run.
	 */
	private static void clearTracking(Player player) {
		CompoundTag data = player.getPersistentData();
		data.m_128473_(DAMAGE_TIMER_TAG);
		data.m_128473_(LAST_HEALTH_TAG);
	}

	/**
	 * Holds the instance fields needed to rebuild the plague; the effect type is always
	 * KEPLER_PLAGUE on rebuild.
	 */
	private record PlagueSnapshot(int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		private static PlagueSnapshot from(MobEffectInstance instance) {
			return new PlagueSnapshot(
					instance.m_19557_(),
					instance.m_19564_(),
					instance.m_19571_(),
					instance.m_19572_(),
					instance.m_19575_());
		}

		private MobEffectInstance createInstance() {
			return new MobEffectInstance(
					AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get(),
					duration,
					amplifier,
					ambient,
					visible,
					showIcon);
		}
	}
}
