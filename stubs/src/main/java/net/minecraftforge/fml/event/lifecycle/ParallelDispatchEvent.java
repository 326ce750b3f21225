// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: loading event whose enqueued work runs at once (single-threaded host).
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
