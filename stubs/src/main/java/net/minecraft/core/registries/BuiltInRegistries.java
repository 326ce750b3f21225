// Stand-in for net.minecraft.core.registries.BuiltInRegistries: vanilla views of the shared registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistry;

public final class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = ForgeRegistry.of(Registries.BLOCK);
}
