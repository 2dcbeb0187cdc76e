// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: common setup.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
