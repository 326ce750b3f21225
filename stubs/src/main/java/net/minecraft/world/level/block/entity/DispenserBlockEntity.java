// Stand-in for net.minecraft.world.level.block.entity.DispenserBlockEntity: the dispenser's 9 slots (also used by the dropper).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class DispenserBlockEntity extends BaseContainerBlockEntity {
    public DispenserBlockEntity(BlockPos p, BlockState s) { super(BlockEntityType.DISPENSER, p, s, 9); }
    public int m_222761_(RandomSource r) {
        int slot = -1, n = 0;
        for (int i = 0; i < items.size(); i++) if (!items.get(i).m_41619_() && r.m_188503_(++n) == 0) slot = i;
        return slot;
    }
}
