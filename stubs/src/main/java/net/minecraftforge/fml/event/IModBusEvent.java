// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: marks events posted on the mod bus.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
