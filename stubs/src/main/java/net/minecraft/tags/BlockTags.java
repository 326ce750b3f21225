// Stand-in for net.minecraft.tags.BlockTags: block tags the host names (bound from data/*/tags/blocks JSON at loading).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144282_ = new TagKey<>(new ResourceLocation("mineable/pickaxe"));
}
