// Stand-in for net.minecraft.world.level.block.entity.SmokerBlockEntity: the smoker's 3 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SmokerBlockEntity extends BaseContainerBlockEntity {
    /**
     * Only holds three slots; the game's smoker extends the furnace block entity, which also cooks
     * items and burns fuel.
     */
    public SmokerBlockEntity(BlockPos p, BlockState s) { super(BlockEntityType.SMOKER, p, s, 3); }
}
