/*
 * Keeps one world-wide flag, Kepler_Storm, as saved data on the server and mirrors it into a
 * static client copy. MapVariables.get hands server code the stored instance and client code the
 * mirror, and MapVariablesSyncMessage carries the flag from server to client. A joining player
 * gets the current value at once; later changes travel in the end-of-tick broadcast.
 */
package en.predator97427fr.aliencraft.network;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * World-wide variables of the mod. They are saved with the overworld, and a change marked with
 * markSyncDirty is sent to every client at the end of that server tick.
 */
public class AliencraftKeplerModVariables {
	/**
	 * Registers the sync message at common setup, which runs on both sides, so it is known before
	 * the first login send.
	 */
	@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class Registration {
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			AliencraftKeplerMod.addNetworkMessage(MapVariablesSyncMessage.class, MapVariablesSyncMessage::buffer, MapVariablesSyncMessage::new, MapVariablesSyncMessage::handler);
		}
	}

	@Mod.EventBusSubscriber(modid = "aliencraft_kepler")
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// Needed because the tick broadcast only goes out on a change, so a player joining
			// while the storm is on would otherwise keep the client default of false.
			if (event.getEntity() instanceof ServerPlayer player)
				AliencraftKeplerMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new MapVariablesSyncMessage(MapVariables.get(player.m_9236_())));
		}

		@SubscribeEvent
		public static void onServerTick(TickEvent.ServerTickEvent event) {
			if (event.phase == TickEvent.Phase.END) {
				MapVariables variables = MapVariables.get(event.getServer().m_129783_());
				if (variables.syncDirty) {
					// Cleared before sending, so a later tick sends again only after another
					// markSyncDirty.
					variables.syncDirty = false;
					AliencraftKeplerMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new MapVariablesSyncMessage(variables));
				}
			}
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "aliencraft_kepler_mapvars";
		public boolean Kepler_Storm = false;
		/**
		 * Not written by m_7176_, so it is false after every load and is set only by
		 * markSyncDirty.
		 */
		private boolean syncDirty;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.Kepler_Storm = tag.m_128471_("Kepler_Storm");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag tag) {
			tag.m_128379_("Kepler_Storm", Kepler_Storm);
			return tag;
		}

		/** Marks the variables to be saved and sent to the clients. */
		public void markSyncDirty() {
			this.m_77762_();
			this.syncDirty = true;
		}

		/**
		 * Static, so there is one mirror per game instance, written only by the sync handler; it
		 * stays false until the first sync arrives.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Every server-side level leads to the storage of the same level the tick handler
			// reads, so all dimensions share one instance; any other accessor gets the client
			// mirror.
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				ServerLevel overworld = serverLevelAcc.m_6018_().m_7654_().m_129783_();
				return overworld.m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			}
			return clientSide;
		}
	}

	public static class MapVariablesSyncMessage {
		private final boolean keplerStorm;

		public MapVariablesSyncMessage(MapVariables variables) {
			this.keplerStorm = variables.Kepler_Storm;
		}

		public MapVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.keplerStorm = buffer.readBoolean();
		}

		public static void buffer(MapVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.keplerStorm);
		}

		public static void handler(MapVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The write is queued onto the main thread; a null sender means the packet came from
			// the server, so copies sent by a client are ignored.
			context.enqueueWork(() -> {
				if (context.getSender() == null)
					MapVariables.clientSide.Kepler_Storm = message.keplerStorm;
			});
			context.setPacketHandled(true);
		}
	}
}
