/*
 * Flat directional block with no interaction. Its facing is taken from the placement context, its
 * shape covers the whole footprint at 0.1 high, m_7357_ returns false for every path type, and it
 * always drops one of itself without consulting a loot table.
 */
package physiology.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClaySquatToiletBlock extends HorizontalDirectionalBlock {

    /**
     * 0.1 on the 0 to 16 grid is 1/160 of a block; the shape is the same for every facing, so
     * FACING changes only the model.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 0.1, 16);

    public ClaySquatToiletBlock(Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing is derived from context.m_8125_() through m_122424_, so it depends on the
        // placer's direction and not on the clicked face.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType pathType) {
        // Returns false whatever the state, position or path type.
        return false;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The builder is ignored, so the drop is always a single item, whatever the tool.
        return List.of(new ItemStack(this.m_5456_()));
    }
}
