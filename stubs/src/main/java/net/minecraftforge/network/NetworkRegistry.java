// Stand-in for net.minecraftforge.network.NetworkRegistry: one SimpleChannel per name in the JVM.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new HashMap<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        // This stub ignores the version and both predicates, so no version check happens.
        return CHANNELS.computeIfAbsent(name, SimpleChannel::new);
    }
}
