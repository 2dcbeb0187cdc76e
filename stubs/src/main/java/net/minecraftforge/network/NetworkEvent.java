// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the context a message handler receives.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** The stand-in runs in one thread, so queued work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
