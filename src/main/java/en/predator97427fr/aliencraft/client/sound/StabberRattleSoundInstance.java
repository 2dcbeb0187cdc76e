/*
 * Keeps at most one rattle sound per entity id: ensurePlaying starts a new instance only while the
 * entity's DATA_intimidation flag is set and the id has no usable instance, and each instance's
 * m_7788_ tick tracks the entity's position and ramps f_119573_ up or down. Once the checks in
 * m_7788_ fail and the value has faded to zero, the instance calls m_119609_ and removes its own
 * map entry, so a later ensurePlaying call can start a fresh one.
 */
package en.predator97427fr.aliencraft.client.sound;

import en.predator97427fr.aliencraft.entity.StabberEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModSounds;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public final class StabberRattleSoundInstance extends AbstractTickableSoundInstance {
	/**
	 * One sound per entity id. An entry is replaced when it belongs to a different entity object
	 * with the same id, when m_7801_() reports true, or when the sound manager no longer plays it.
	 */
	private static final Map<Integer, StabberRattleSoundInstance> ACTIVE_SOUNDS = new HashMap<>();
	private static final float MAX_VOLUME = 1.0F;
	private static final float FADE_IN_PER_TICK = 0.07F;
	private static final float FADE_OUT_PER_TICK = 0.05F;

	private final StabberEntity stabber;

	private StabberRattleSoundInstance(StabberEntity stabber) {
		super(AliencraftKeplerModSounds.RATTLESNAKE.get(), SoundSource.NEUTRAL, RandomSource.m_216327_());
		this.stabber = stabber;
		this.f_119578_ = true;
		this.f_119579_ = 0;
		// The faded value starts near zero rather than at full strength. m_7788_ raises it by
		// FADE_IN_PER_TICK, so it goes 0.01, 0.08, 0.15 and reaches MAX_VOLUME on the 15th tick.
		this.f_119573_ = 0.01F;
		this.f_119574_ = 1.0F;
		this.f_119582_ = false;
		this.f_119580_ = SoundInstance.Attenuation.LINEAR;
		// This reads the stabber field, so it must stay after that field is assigned.
		updatePosition();
	}

	public static void ensurePlaying(StabberEntity stabber) {
		// Returning here means no new instance is ever created while the flag is false. An
		// instance that is already running fades itself out in m_7788_.
		if (!stabber.m_20088_().m_135370_(StabberEntity.DATA_intimidation)) {
			return;
		}
		int entityId = stabber.m_19879_();
		StabberRattleSoundInstance current = ACTIVE_SOUNDS.get(entityId);
		if (current == null || current.stabber != stabber || current.m_7801_() || !Minecraft.m_91087_().m_91106_().m_120403_(current)) {
			StabberRattleSoundInstance sound = new StabberRattleSoundInstance(stabber);
			ACTIVE_SOUNDS.put(entityId, sound);
			Minecraft.m_91087_().m_91106_().m_120367_(sound);
		}
	}

	@Override
	public void m_7788_() {
		updatePosition();
		boolean active = stabber.m_6084_() && !stabber.m_213877_() && stabber.m_9236_() == Minecraft.m_91087_().f_91073_
				&& stabber.m_20088_().m_135370_(StabberEntity.DATA_intimidation);
		// fade in while intimidating, fade out otherwise
		if (active) {
			f_119573_ = Math.min(MAX_VOLUME, f_119573_ + FADE_IN_PER_TICK);
		} else {
			// At FADE_OUT_PER_TICK, a full 1.0 takes about 20 ticks to reach 0. Math.max keeps the
			// value from going below zero.
			f_119573_ = Math.max(0.0F, f_119573_ - FADE_OUT_PER_TICK);
		}
		if (!active && f_119573_ <= 0.0F) {
			m_119609_();
			// The two-argument remove only deletes the entry if it still maps to this instance, so
			// a replacement that ensurePlaying stored under the same id is left in place.
			ACTIVE_SOUNDS.remove(stabber.m_19879_(), this);
		}
	}

	private void updatePosition() {
		this.f_119575_ = stabber.m_20185_();
		this.f_119576_ = stabber.m_20186_();
		this.f_119577_ = stabber.m_20189_();
	}
}
