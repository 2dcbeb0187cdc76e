/*
 * Three client key mappings each forward their key state to the server as a one-int packet through
 * the mod's packet handler. Each mapping keeps its own last-seen state in isDownOld and compares
 * it with the new state, so a packet goes out only on a change and holding a key does not resend.
 * The server-side handlers decide what each type number does.
 */
package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.network.AncientBeetleCMessage;
import en.predator97427fr.aliencraft.network.AncientBeetleControlMessage;
import en.predator97427fr.aliencraft.network.MountSpecialAbilityKeybindMessage;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The keys of the ancient beetle's rider: ascend (space), descend (C) and the special ability (R).
 * A key tells the server when it goes down (type 0); the ascend key also tells when it comes up
 * (type 1).
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class AliencraftKeplerModKeyMappings {
	public static final KeyMapping ANCIENT_BEETLE_CONTROL = new KeyMapping("key.aliencraft_kepler.ancient_beetle_control", 32, "key.categories.aliencraft_kepler") {
		// Starts false, so a first call with false sends nothing; a press and then a release send
		// 0 and then 1.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown)
				AliencraftKeplerMod.PACKET_HANDLER.sendToServer(new AncientBeetleControlMessage(isDown ? 0 : 1));
			isDownOld = isDown;
		}
	};
	public static final KeyMapping ANCIENT_BEETLE_C = new KeyMapping("key.aliencraft_kepler.ancient_beetle_c", 67, "key.categories.aliencraft_kepler") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Only a false-to-true change sends; releasing C updates isDownOld but sends nothing,
			// so the server never learns of the release.
			if (!isDownOld && isDown)
				AliencraftKeplerMod.PACKET_HANDLER.sendToServer(new AncientBeetleCMessage(0));
			isDownOld = isDown;
		}
	};
	public static final KeyMapping MOUNT_SPECIAL_ABILITY_KEYBIND = new KeyMapping("key.aliencraft_kepler.mount_special_ability_keybind", 82, "key.categories.aliencraft_kepler") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (!isDownOld && isDown)
				AliencraftKeplerMod.PACKET_HANDLER.sendToServer(new MountSpecialAbilityKeybindMessage(0));
			isDownOld = isDown;
		}
	};

	// Runs once on the client mod bus, and each mapping goes into the controls list under
	// key.categories.aliencraft_kepler.
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(ANCIENT_BEETLE_CONTROL);
		event.register(ANCIENT_BEETLE_C);
		event.register(MOUNT_SPECIAL_ABILITY_KEYBIND);
	}
}
