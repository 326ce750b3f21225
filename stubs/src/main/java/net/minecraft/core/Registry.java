// Stand-in for net.minecraft.core.Registry: id <-> value look-up of one registry (implemented by ForgeRegistry).
package net.minecraft.core;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    @Nullable ResourceLocation m_7981_(T value);
    @Nullable T m_7745_(@Nullable ResourceLocation id);
    Holder.Reference<T> m_246971_(ResourceKey<T> key);
}
