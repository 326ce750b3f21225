// Stand-in for net.minecraft.world.level.block.entity.BrewingStandBlockEntity: the brewing stand's 5 slots (3 bottles, ingredient, fuel).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BrewingStandBlockEntity extends BaseContainerBlockEntity {
    public BrewingStandBlockEntity(BlockPos p, BlockState s) { super(BlockEntityType.BREWING_STAND, p, s, 5); }
}
