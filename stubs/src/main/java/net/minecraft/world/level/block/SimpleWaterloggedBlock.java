// Stand-in for net.minecraft.world.level.block.SimpleWaterloggedBlock: marker for blocks that hold water.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {}
