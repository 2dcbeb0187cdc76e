// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a setup event whose queued work runs right after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        return CompletableFuture.completedFuture(null);
    }

    /** Runs what listeners queued, as the loader does after dispatch. */
    public void runQueuedWork() {
        for (Runnable r : work)
            r.run();
        work.clear();
    }
}
