// Stand-in for net.minecraftforge.registries.ForgeRegistry: one map-backed registry per registry key, shared by Forge and vanilla look-ups.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Forge's class, this is also a vanilla Registry, with one shared map per key.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new HashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k));
    }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public ResourceKey<? extends Registry<V>> key() { return key; }
    @Override public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byId.put(id, value);
        ids.put(value, id);
    }
    @Override public void register(String id, V value) { register(new ResourceLocation(id), value); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    /**
     * Unknown ids give null for every registry here, while Forge returns the default entry of a
     * defaulted registry such as blocks.
     */
    @Override public V getValue(ResourceLocation id) { return byId.get(id); }
    @Override public ResourceLocation getKey(V value) { return ids.get(value); }
    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }
    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }
    @Override public ResourceLocation m_7981_(V value) { return getKey(value); }
    @Override public V m_7745_(ResourceLocation id) { return id == null ? null : getValue(id); }
    @Override public Holder.Reference<V> m_246971_(ResourceKey<V> k) {
        V v = byId.get(k.m_135782_());
        if (v == null) throw new IllegalStateException("Missing key in " + key.m_135782_() + ": " + k.m_135782_());
        return new Holder.Reference<>(this, v);
    }
}
