// Stand-in for net.minecraftforge.fml.DistExecutor: runs code only on the current physical side.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor {
    /** Client code met while no client ran yet; the host runs it if a client joins later in this JVM. */
    public static final List<Map.Entry<ModContainer, Supplier<Runnable>>> PENDING_CLIENT = new ArrayList<>();

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == FMLEnvironment.dist) toRun.get().run();
        else if (dist == Dist.CLIENT) PENDING_CLIENT.add(Map.entry(ModLoadingContext.get().getActiveContainer(), toRun));
    }
}
