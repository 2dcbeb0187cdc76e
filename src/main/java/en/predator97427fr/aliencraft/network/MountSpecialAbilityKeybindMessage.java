/*
 * Carries one int from the client's R key mapping to the server, written and read back as a single
 * int. Only for type 0, handler runs the special ability procedure on the server thread with the
 * sender's level and the sender.
 */
package en.predator97427fr.aliencraft.network;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.procedures.MountSpecialAbilityKeybindOnKeyPressedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * The mount's special ability key, pressed (type 0): the ancient beetle's barrel-roll dash. Sent by the client's key mapping; the procedure runs on the server for the
 * sending player.
 */
@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class MountSpecialAbilityKeybindMessage {
	/**
	 * Only 0 is ever sent by the key mapping; there is no release message.
	 */
	private final int type;

	public MountSpecialAbilityKeybindMessage(int type) {
		this.type = type;
	}

	public MountSpecialAbilityKeybindMessage(FriendlyByteBuf buffer) {
		// Reads exactly the int that buffer wrote.
		this(buffer.readInt());
	}

	public static void buffer(MountSpecialAbilityKeybindMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
	}

	public static void handler(MountSpecialAbilityKeybindMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// Packets without a sending player, that is packets arriving on a client, do nothing.
			if (player == null)
				return;
			if (message.type == 0)
				MountSpecialAbilityKeybindOnKeyPressedProcedure.execute(player.m_9236_(), player);
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered at common setup on the mod bus, so the message exists before a key can be
		// pressed in a world.
		AliencraftKeplerMod.addNetworkMessage(MountSpecialAbilityKeybindMessage.class, MountSpecialAbilityKeybindMessage::buffer, MountSpecialAbilityKeybindMessage::new, MountSpecialAbilityKeybindMessage::handler);
	}
}
