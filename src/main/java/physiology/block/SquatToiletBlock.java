/*
 * Defines a flat, horizontally facing toilet block that can hold water. Its shape is a 0.1-unit
 * layer over the whole floor, its facing is set at placement, and a WATERLOGGED flag records
 * whether the placement spot held Fluids.f_76193_. While the flag is set, the block reports that
 * fluid as its own and schedules fluid ticks on neighbour updates. It drops one of its own item
 * and returns false for path computation.
 */
package physiology.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SquatToiletBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    // Thin floor-level shape
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 0.1, 16);

    /**
     * The default state faces NORTH and is not waterlogged, so a state built without placement
     * context holds no fluid.
     */
    public SquatToiletBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(WATERLOGGED, false));
    }

    /**
     * Every facing gets the same layer, 0.1 of 16 units tall, so rotation never changes the shape.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because every read or write of facing or
        // WATERLOGGED on this block's states depends on it.
        builder.m_61104_(f_54117_, WATERLOGGED);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The fluid at the target position is read before placement. WATERLOGGED becomes true only
        // if that fluid's type is exactly Fluids.f_76193_, so any other fluid or none gives false.
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        return m_49966_()
                .m_61124_(f_54117_, context.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Waterlogged states report Fluids.f_76193_.m_76068_(false), and dry states defer to the
        // parent.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // For a waterlogged state, a fluid tick is scheduled at the block's own position,
            // delayed by the fluid's m_6718_ value for this level. Dry states skip this, and the
            // returned state always comes from the parent.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Returns false for every PathComputationType.
        return false;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The loot parameters are ignored here as well, so one stack of this block's item is the
        // only drop.
        return List.of(new ItemStack(m_5456_()));
    }
}
