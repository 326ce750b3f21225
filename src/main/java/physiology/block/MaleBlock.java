/*
 * Defines a horizontally facing block that fills a thin panel, full height, against one edge of
 * its space, and picks the edge from the direction stored in its state. The constructor makes
 * Direction.NORTH the default, and placement replaces it with a Direction derived from the
 * BlockPlaceContext. The shape method then maps that value onto one of four precomputed boxes. The
 * drop list is always one stack of this block's own item.
 */
package physiology.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MaleBlock extends HorizontalDirectionalBlock {

    /**
     * Each panel is 1 thick and spans 2 to 14 along its edge: NORTH sits at Z 0 to 1, SOUTH at Z
     * 15 to 16, EAST at X 15 to 16 and WEST at X 0 to 1.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(2, 0, 0, 14, 16, 1);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(15, 0, 2, 16, 16, 14);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(2, 0, 15, 14, 16, 16);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(0, 0, 2, 1, 16, 14);

    public MaleBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only the facing property is registered, so every state of this block differs from
        // another only by direction.
        builder.m_61104_(f_54117_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(f_54117_);
        // NORTH has no case label of its own and reaches SHAPE_NORTH through default.
        return switch (facing) {
            case EAST -> SHAPE_EAST;
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        return List.of(new ItemStack(this.m_5456_()));
    }
}
