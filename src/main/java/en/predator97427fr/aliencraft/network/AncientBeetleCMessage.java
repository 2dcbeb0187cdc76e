/*
 * Carries one int from the client's C key mapping to the server. The client builds it with type 0,
 * buffer writes the int, the buffer constructor reads it back, and handler runs the descend
 * procedure on the server thread for the sender.
 */
package en.predator97427fr.aliencraft.network;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.procedures.AncientBeetleCOnKeyPressedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * The descend key of the ancient beetle, pressed (type 0). Sent by the client's key mapping; the procedure runs on the server for the
 * sending player.
 */
@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class AncientBeetleCMessage {
	private final int type;

	public AncientBeetleCMessage(int type) {
		this.type = type;
	}

	public AncientBeetleCMessage(FriendlyByteBuf buffer) {
		// Must read the same single int that buffer writes; a different order or width would
		// misread the packet.
		this(buffer.readInt());
	}

	public static void buffer(AncientBeetleCMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
	}

	public static void handler(AncientBeetleCMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// A null sender means the packet arrived on a client, where nothing is done.
			if (player == null)
				return;
			// Any type other than 0 is dropped.
			if (message.type == 0)
				AncientBeetleCOnKeyPressedProcedure.execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player, message.type);
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		AliencraftKeplerMod.addNetworkMessage(AncientBeetleCMessage.class, AncientBeetleCMessage::buffer, AncientBeetleCMessage::new, AncientBeetleCMessage::handler);
	}
}
