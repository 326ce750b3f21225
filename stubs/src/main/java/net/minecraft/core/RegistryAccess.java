// Stand-in for net.minecraft.core.RegistryAccess: registries by key (all backed by the shared Forge registries).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistry;

public interface RegistryAccess {
    RegistryAccess SHARED = new RegistryAccess() {};

    @SuppressWarnings("unchecked")
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { return ForgeRegistry.of((ResourceKey<Registry<E>>) key); }
}
