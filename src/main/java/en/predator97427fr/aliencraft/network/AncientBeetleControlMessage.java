/*
 * Carries one int from the client's space-key mapping to the server, written and read back as a
 * single int. On the server thread and for the sending player, handler then runs the press
 * procedure for type 0 and the release procedure for anything else.
 */
package en.predator97427fr.aliencraft.network;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.procedures.AncientBeetleControlOnKeyPressedProcedure;
import en.predator97427fr.aliencraft.procedures.AncientBeetleControlOnKeyReleasedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * The ascend key of the ancient beetle: pressed (type 0) it starts the climb, released (type 1)
 * it stops both climb and descent. Sent by the client's key mapping; the procedure runs on the server for the
 * sending player.
 */
@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class AncientBeetleControlMessage {
	/**
	 * 0 for a press and 1 for a release, as sent by the key mapping.
	 */
	private final int type;

	public AncientBeetleControlMessage(int type) {
		this.type = type;
	}

	public AncientBeetleControlMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt());
	}

	public static void buffer(AncientBeetleControlMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
	}

	public static void handler(AncientBeetleControlMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// A null sender means the packet arrived on a client side, so it is ignored.
			if (player == null)
				return;
			// Any nonzero value, not just 1, reaches the release branch.
			if (message.type == 0)
				AncientBeetleControlOnKeyPressedProcedure.execute(player, message.type);
			else
				AncientBeetleControlOnKeyReleasedProcedure.execute(player);
		});
		// Marked handled at once, before the queued work runs.
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		AliencraftKeplerMod.addNetworkMessage(AncientBeetleControlMessage.class, AncientBeetleControlMessage::buffer, AncientBeetleControlMessage::new, AncientBeetleControlMessage::handler);
	}
}
