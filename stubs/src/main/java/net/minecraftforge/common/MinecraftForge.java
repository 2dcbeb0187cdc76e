// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the game event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder();

    private MinecraftForge() {
    }
}
