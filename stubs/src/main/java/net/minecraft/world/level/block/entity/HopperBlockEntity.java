// Stand-in for net.minecraft.world.level.block.entity.HopperBlockEntity: the hopper's 5 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class HopperBlockEntity extends BaseContainerBlockEntity {
    public HopperBlockEntity(BlockPos p, BlockState s) { super(BlockEntityType.HOPPER, p, s, 5); }
}
