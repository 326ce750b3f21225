// Stand-in for net.minecraft.world.level.block.entity.BarrelBlockEntity: the barrel's 27 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BarrelBlockEntity extends BaseContainerBlockEntity {
    public BarrelBlockEntity(BlockPos p, BlockState s) { super(BlockEntityType.BARREL, p, s, 27); }
}
