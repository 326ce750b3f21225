// Stand-in for net.minecraftforge.registries.RegistryObject: a handle that resolves to its entry once the registry event has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registry;
    private T value;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registry) { this.id = id; this.registry = registry; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private T resolve() {
        // Unlike Forge, which refreshes the reference at each registry update, the first entry
        // found here is kept for good.
        if (value == null) value = (T) ForgeRegistry.of((ResourceKey) registry).getValue(id);
        return value;
    }
    @Override public T get() {
        T v = resolve();
        if (v == null) throw new NullPointerException("Registry Object not present: " + id);
        return v;
    }
    public boolean isPresent() { return resolve() != null; }
    public ResourceLocation getId() { return id; }
    @Override public String toString() { return id.toString(); }
}
