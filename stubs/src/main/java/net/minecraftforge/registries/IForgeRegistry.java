// Stand-in for net.minecraftforge.registries.IForgeRegistry: a registry of named game objects.
package net.minecraftforge.registries;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Declares only a few of Forge's IForgeRegistry methods.
 */
public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    void register(ResourceLocation key, V value);
    void register(String key, V value);
    boolean containsKey(ResourceLocation key);
    @Nullable V getValue(ResourceLocation key);
    @Nullable ResourceLocation getKey(V value);
    Collection<V> getValues();
    Set<ResourceLocation> getKeys();
}
