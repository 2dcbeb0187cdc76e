/*
 * Carries a single "aimed" flag from the client to the server so that the server can fire the
 * electrogun the sending player is holding. buffer writes the flag and the FriendlyByteBuf
 * constructor reads it back. handler runs the firing on the server's main thread through
 * enqueueWork, and only does so when a sender exists and the held item is an ElectrogunItem.
 * registerMessage passes the encoder, decoder and handler to AliencraftKeplerMod.addNetworkMessage
 * during common setup.
 */
package en.predator97427fr.aliencraft.network;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.item.ElectrogunItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ElectrogunFireMessage {
	private final boolean aimed;

	public ElectrogunFireMessage() {
		this(false);
	}

	public ElectrogunFireMessage(boolean aimed) {
		this.aimed = aimed;
	}

	/**
	 * This must read exactly what buffer writes, in the same order: one boolean.
	 */
	public ElectrogunFireMessage(FriendlyByteBuf buffer) {
		this(buffer.readBoolean());
	}

	public static void buffer(ElectrogunFireMessage message, FriendlyByteBuf buffer) {
		buffer.writeBoolean(message.aimed);
	}

	public static void handler(ElectrogunFireMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// The sender is null when no server player sent the packet, so the work is dropped.
			if (player == null) {
				return;
			}

			Item heldItem = player.m_21205_().m_41720_();
			if (heldItem instanceof ElectrogunItem electrogun) {
				electrogun.fireFromNetwork(player, message.aimed);
			}
		});
		// The packet is marked handled at once, before the queued work has run.
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		AliencraftKeplerMod.addNetworkMessage(
				ElectrogunFireMessage.class,
				ElectrogunFireMessage::buffer,
				ElectrogunFireMessage::new,
				ElectrogunFireMessage::handler);
	}
}
