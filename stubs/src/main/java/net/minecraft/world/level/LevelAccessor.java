// Stand-in for net.minecraft.world.level.LevelAccessor: read/write access to a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    RandomSource m_213780_();
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    /**
     * Does nothing in this stub, unlike the game, which schedules a fluid tick.
     */
    default void m_186469_(BlockPos pos, Fluid fluid, int delay) {}
}
