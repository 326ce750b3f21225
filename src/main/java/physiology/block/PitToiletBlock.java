/*
 * Defines a horizontally facing block that can hold the fluid Fluids.f_76193_; its shape is a base
 * slab plus two posts along opposite edges. Placement reads the fluid at the target position to
 * set WATERLOGGED, and m_5888_ reports that fluid back while the flag is true. While waterlogged,
 * the override that receives neighbouring states passes the fluid to level.m_186469_ on each call.
 * Drops are always one stack of its own item.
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
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PitToiletBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {

    /**
     * Reuses the shared property from BlockStateProperties; since m_7926_ registers it with
     * facing, every state carries both.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    // Common parts (same for all directions)
    private static final VoxelShape BASE = Block.m_49796_(0, 0, 0, 16, 4, 16);

    /**
     * Both posts rise from 4 to 16 across the full 0 to 16 depth on Z, leaving the space from X 4
     * to 12 open above the base.
     */
    private static final VoxelShape LEFT_POST = Block.m_49796_(0, 4, 0, 4, 16, 16);
    private static final VoxelShape RIGHT_POST = Block.m_49796_(12, 4, 0, 16, 16, 16);

    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(BASE, LEFT_POST, RIGHT_POST);

    /**
     * The same two boxes as SHAPE_NORTH in swapped order, so NORTH and SOUTH yield identical
     * shapes.
     */
    private static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(
            BASE,
            // Rotated LEFT_POST
            Block.m_49796_(12, 4, 0, 16, 16, 16),
            // Rotated RIGHT_POST
            Block.m_49796_(0, 4, 0, 4, 16, 16)
    );

    /**
     * Here the posts lie along the Z edges and span X 0 to 16; SHAPE_WEST lists the same two boxes
     * in the other order, so EAST and WEST match each other.
     */
    private static final VoxelShape SHAPE_EAST = Shapes.m_83124_(
            BASE,
            Block.m_49796_(0, 4, 0, 16, 16, 4),  // Rotated LEFT_POST
            Block.m_49796_(0, 4, 12, 16, 16, 16)   // Rotated RIGHT_POST
    );

    private static final VoxelShape SHAPE_WEST = Shapes.m_83124_(
            BASE,
            Block.m_49796_(0, 4, 12, 16, 16, 16),  // Rotated LEFT_POST
            Block.m_49796_(0, 4, 0, 16, 16, 4)   // Rotated RIGHT_POST
    );

    public PitToiletBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(f_54117_);
        return switch (facing) {
            case EAST -> SHAPE_EAST;
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // WATERLOGGED becomes true only when the fluid already at the placement position has type
        // Fluids.f_76193_; any other fluid, or none, places a dry block.
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        return this.m_49966_()
                .m_61124_(f_54117_, context.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A dry block defers to the superclass, so it reports whatever fluid state the parent
        // returns.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                                  LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Skipped while dry. When waterlogged, it runs on every call, passing the position, the
        // fluid, and a value the fluid derives from the level through m_6718_.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        // The returned state always comes from the superclass; this override only adds the fluid
        // call before it.
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        return List.of(new ItemStack(this.m_5456_()));
    }
}
