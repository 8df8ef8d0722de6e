// Stand-in for Forge's FMLClientSetupEvent: only what the mod calls, plain behaviour.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

// Also plays Forge's ParallelDispatchEvent, which the mod does not name.
public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable r) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            r.run();
            done.complete(null);
        });
        return done;
    }

    // Host: runs the queued work, as the main thread does after the event.
    public void runWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
