/*
 * Carries the storm state (active flag, start, end and seed) from server to client. The server
 * builds it in KeplerStormServerHandler, buffer writes it, and the FriendlyByteBuf constructor
 * reads it back. handler then passes the values to KeplerStormClientState on the client.
 * registerMessage adds the type to the mod's channel during common setup on the mod event bus.
 */
package en.predator97427fr.aliencraft.keplerstorm;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.keplerstorm.client.KeplerStormClientState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class KeplerStormSyncMessage {
	private final boolean active;
	private final long stormStart;
	private final long stormEnd;
	private final long stormSeed;

	public KeplerStormSyncMessage(boolean active, long stormStart, long stormEnd, long stormSeed) {
		this.active = active;
		this.stormStart = stormStart;
		this.stormEnd = stormEnd;
		this.stormSeed = stormSeed;
	}

	/**
	 * Reads in exactly the order buffer writes: a boolean, then three longs. Changing either side
	 * alone breaks decoding.
	 */
	public KeplerStormSyncMessage(FriendlyByteBuf buffer) {
		this.active = buffer.readBoolean();
		this.stormStart = buffer.readLong();
		this.stormEnd = buffer.readLong();
		this.stormSeed = buffer.readLong();
	}

	public static void buffer(KeplerStormSyncMessage message, FriendlyByteBuf buffer) {
		buffer.writeBoolean(message.active);
		buffer.writeLong(message.stormStart);
		buffer.writeLong(message.stormEnd);
		buffer.writeLong(message.stormSeed);
	}

	public static void handler(KeplerStormSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork defers the update to the main thread, and DistExecutor with the nested
		// ClientHandler keeps the client-only class from being loaded on a dedicated server.
		context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handle(message)));
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		AliencraftKeplerMod.addNetworkMessage(KeplerStormSyncMessage.class, KeplerStormSyncMessage::buffer, KeplerStormSyncMessage::new, KeplerStormSyncMessage::handler);
	}

	@OnlyIn(Dist.CLIENT)
	private static final class ClientHandler {
		private static void handle(KeplerStormSyncMessage message) {
			KeplerStormClientState.sync(message.active, message.stormStart, message.stormEnd, message.stormSeed);
		}
	}
}
