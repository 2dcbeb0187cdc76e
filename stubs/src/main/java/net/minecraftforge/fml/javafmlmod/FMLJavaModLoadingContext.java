// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the mod bus of the mod being loaded.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;

public final class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = BusBuilder.builder();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
