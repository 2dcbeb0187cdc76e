// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: client login and logout.
package net.minecraftforge.client.event;

import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.eventbus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    public static class LoggingIn extends ClientPlayerNetworkEvent {
        public LoggingIn(LocalPlayer player) {
        }
    }

    public static class LoggingOut extends ClientPlayerNetworkEvent {
        public LoggingOut(LocalPlayer player) {
        }
    }
}
