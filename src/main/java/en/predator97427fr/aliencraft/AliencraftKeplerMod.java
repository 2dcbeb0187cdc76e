/*
 * Wires the mod into Forge and offers two shared services. The constructor subscribes the instance
 * to the game bus, which routes ServerTickEvent to tick, and hooks eight registers onto the mod
 * bus. Packets go through the static PACKET_HANDLER, whose ids come from the messageID counter
 * that addNetworkMessage advances. Deferred work is shared through workQueue: queueServerWork adds
 * to it, and tick counts entries down and runs those that are due.
 */
package en.predator97427fr.aliencraft;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlockEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlocks;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModMobEffects;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModParticleTypes;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModSounds;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModTabs;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Entry point of the mod: attaches the registers to the mod bus, owns the network channel and
 * runs server work queued for later ticks.
 */
@Mod("aliencraft_kepler")
public class AliencraftKeplerMod {
	public static final String MODID = "aliencraft_kepler";

	public AliencraftKeplerMod() {
		// Without this, tick is never called and queued work never runs.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Each register is hooked to the mod bus here, in the constructor, so it is attached
		// before the bus fires its registry events.
		AliencraftKeplerModSounds.REGISTRY.register(bus);
		AliencraftKeplerModBlocks.REGISTRY.register(bus);
		AliencraftKeplerModItems.REGISTRY.register(bus);
		AliencraftKeplerModBlockEntities.REGISTRY.register(bus);
		AliencraftKeplerModMobEffects.REGISTRY.register(bus);
		AliencraftKeplerModEntities.REGISTRY.register(bus);
		AliencraftKeplerModParticleTypes.REGISTRY.register(bus);
		AliencraftKeplerModTabs.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named aliencraft_kepler:aliencraft_kepler. A peer is accepted, on either
	 * side, only when its version string equals "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Starts at 0, so the first registered message gets id 0 and the third gets id 2.
	 */
	private static int messageID = 0;

	/**
	 * Each message gets the next id, so both sides must register the same messages in the same
	 * order.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Each entry pairs an action with its remaining ticks, kept in the entry's mutable value. The
	 * concurrent queue lets callers add entries while tick iterates over it.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs the action on the server thread after the given number of server ticks. An action may
	 * queue another one; it waits for the next ticks.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// A tick of 0 or below waits as long as 1, because the count is lowered before it is
		// checked.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// The event fires at both START and END, so counting only at END lowers each entry once
		// per server tick. For example, an entry queued with 2 reaches 1 after the first tick and
		// 0 after the second, when it runs.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0)
					actions.add(work);
			});
			// Due entries leave the queue before any of them runs. Work that an action queues is
			// added after this removal and stays.
			workQueue.removeAll(actions);
			actions.forEach(work -> work.getKey().run());
		}
	}
}
