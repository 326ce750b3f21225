/*
 * Defines a closed toilet block whose front faces the player who places it, with a hand-built
 * shape for each of the four horizontal facings. A crouching player's use of the block makes the
 * server swap in a separate open-toilet block. Facing is kept in the block state, read by the
 * shape lookup, and copied across during that swap so the open variant keeps the same orientation.
 * The block always drops itself, and mobs treat it as impassable when pathfinding.
 */
package physiology.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import physiology.init.ModBlocks;

/**
 * Closed toilet block - standing toilet that can be right-clicked while crouching to open.
 */
public class ToiletBlock extends HorizontalDirectionalBlock {

    /**
     * Placement and the constructor both set this flag to false, and nothing here sets it to true;
     * opening happens by replacing the whole block with the open-toilet block, not by flipping
     * this flag.
     */
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");

    // Collision shapes (union of all cuboids in each orientation)
    // North orientation
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
        m_49796_(5, 0, 3, 11, 6, 14),
        m_49796_(2, 6, 11, 14, 7, 16),
        m_49796_(2, 6, 1, 14, 7, 9),
        m_49796_(2, 7, 1, 14, 12, 2),
        m_49796_(2, 7, 2, 3, 12, 12),
        m_49796_(3, 12, 4, 5, 13, 12),
        m_49796_(11, 12, 4, 13, 13, 12),
        m_49796_(3, 12, 2, 13, 13, 4),
        m_49796_(5, 12, 10, 11, 13, 12),
        m_49796_(3, 13, 2, 13, 14, 12),
        m_49796_(13, 7, 2, 14, 12, 12),
        m_49796_(9, 6, 9, 14, 7, 11),
        m_49796_(2, 6, 9, 7, 7, 11),
        m_49796_(2, 7, 12, 14, 24, 16),
        m_49796_(12.5, 3, 14, 13.5, 6, 15),
        m_49796_(12.2, 2, 14, 13.7, 3.5, 16),
        m_49796_(12.05, 1.9, 13, 13.85, 3.7, 14),
        m_49796_(8.5, 24, 13, 9, 24.5, 14),
        m_49796_(6.8, 24, 13, 8.3, 24.5, 14)
    );

    // East orientation
    private static final VoxelShape SHAPE_EAST = Shapes.m_83124_(
        m_49796_(2, 0, 5, 14, 6, 11),
        m_49796_(0, 6, 2, 5, 7, 14),
        m_49796_(7, 6, 2, 15, 7, 14),
        m_49796_(14, 7, 2, 15, 12, 14),
        m_49796_(4, 7, 2, 14, 12, 3),
        m_49796_(4, 12, 3, 12, 13, 5),
        m_49796_(4, 12, 11, 12, 13, 13),
        m_49796_(12, 12, 3, 14, 13, 13),
        m_49796_(4, 12, 5, 6, 13, 11),
        m_49796_(4, 13, 3, 14, 14, 13),
        m_49796_(4, 7, 13, 14, 12, 14),
        m_49796_(5, 6, 9, 7, 7, 14),
        m_49796_(5, 6, 2, 7, 7, 7),
        m_49796_(0, 7, 2, 4, 24, 14),
        m_49796_(1, 3, 12.5, 2, 6, 13.5),
        m_49796_(0, 2, 12.2, 2, 3.5, 13.7),
        m_49796_(2, 1.9, 12.05, 3, 3.7, 13.85),
        m_49796_(2, 24, 8.5, 3, 24.5, 9),
        m_49796_(2, 24, 6.8, 3, 24.5, 8.3)
    );

    // South orientation
    private static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(
        m_49796_(5, 0, 2, 11, 6, 13),
        m_49796_(2, 6, 0, 14, 7, 5),
        m_49796_(2, 6, 7, 14, 7, 15),
        m_49796_(2, 7, 14, 14, 12, 15),
        m_49796_(13, 7, 4, 14, 12, 14),
        m_49796_(11, 12, 4, 13, 13, 12),
        m_49796_(3, 12, 4, 5, 13, 12),
        m_49796_(3, 12, 12, 13, 13, 14),
        m_49796_(5, 12, 4, 11, 13, 6),
        m_49796_(3, 13, 4, 13, 14, 14),
        m_49796_(2, 7, 4, 3, 12, 14),
        m_49796_(2, 6, 5, 7, 7, 7),
        m_49796_(9, 6, 5, 14, 7, 7),
        m_49796_(2, 7, 0, 14, 24, 4),
        m_49796_(2.5, 3, 1, 3.5, 6, 2),
        m_49796_(2.3, 2, 0, 3.8, 3.5, 2),
        m_49796_(2.15, 1.9, 2, 3.95, 3.7, 3),
        m_49796_(7, 24, 2, 7.5, 24.5, 3),
        m_49796_(7.7, 24, 2, 9.2, 24.5, 3)
    );

    // West orientation
    private static final VoxelShape SHAPE_WEST = Shapes.m_83124_(
        m_49796_(2, 0, 5, 11, 6, 11),
        m_49796_(11, 6, 2, 16, 7, 14),
        m_49796_(1, 6, 2, 9, 7, 14),
        m_49796_(1, 7, 2, 2, 12, 14),
        m_49796_(2, 7, 2, 12, 12, 3),
        m_49796_(4, 12, 11, 12, 13, 13),
        m_49796_(4, 12, 3, 12, 13, 5),
        m_49796_(2, 12, 3, 4, 13, 13),
        m_49796_(10, 12, 5, 12, 13, 11),
        m_49796_(2, 13, 3, 12, 14, 13),
        m_49796_(2, 7, 13, 12, 12, 14),
        m_49796_(9, 6, 2, 11, 7, 7),
        m_49796_(9, 6, 9, 11, 7, 14),
        m_49796_(12, 7, 2, 16, 24, 14),
        m_49796_(14, 3, 2.5, 15, 6, 3.5),
        m_49796_(14, 2, 2.3, 16, 3.5, 3.8),
        m_49796_(12, 1.9, 2.15, 14, 3.7, 3.95),
        m_49796_(13, 24, 7, 14, 24.5, 7.5),
        m_49796_(13, 24, 7.7, 14, 24.5, 9.2)
    );

    /**
     * Registers the default state as facing north and closed, so a state built without a placement
     * context starts in that form. Both properties set here must also be registered in the state
     * definition below.
     */
    public ToiletBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(f_54117_, Direction.NORTH)
            .m_61124_(OPEN, false));
    }

    /**
     * Maps a facing to its precomputed shape. Boxes are measured in sixteenths of a block, so the
     * tank box reaching y 24 makes the shape 1.5 blocks tall. South is north turned half a turn by
     * taking 16 minus each x and z bound: the north base x 5–11, z 3–14 becomes south x 5–11, z
     * 2–13. Any value other than east, south or west, including north, falls to the north shape.
     */
    public static VoxelShape getToiletShape(Direction facing) {
        return switch (facing) {
            case EAST -> SHAPE_EAST;
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The collision context is ignored, so every entity and every query sees the same shape
        // for a given facing.
        return getToiletShape(state.m_61143_(f_54117_));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here; otherwise setting them in the constructor or at
        // placement fails at runtime.
        builder.m_61104_(f_54117_, OPEN);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Sets the facing opposite to the player's horizontal look, so a player looking north gets
        // a south-facing toilet whose front points back at them. A new toilet always starts
        // closed.
        return this.m_49966_()
            .m_61124_(f_54117_, context.m_8125_().m_122424_())
            .m_61124_(OPEN, false);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Must be crouching to interact
        if (!player.m_6144_()) {
            // Returning pass on a normal, non-crouching click lets the held item or other handlers
            // act instead.
            return InteractionResult.PASS;
        }

        // Only the server plays the sound and replaces the block; the client skips straight to the
        // return and receives the new block from the server.
        if (!level.f_46443_) {
            level.m_5594_(null, pos, SoundEvents.f_12012_, SoundSource.BLOCKS, 1.0F, 1.0F);

            // Swap to open variant
            BlockState newState = ModBlocks.OPEN_TOILET.get().m_49966_()
                .m_61124_(f_54117_, state.m_61143_(f_54117_))
                .m_61124_(OpenToiletBlock.OPEN, true);
            // This call removes the closed toilet at this position entirely. The facing copied
            // just above keeps the open toilet turned the same way as the block it replaced.
            level.m_7731_(pos, newState, 3);
        }

        // Reports a handled interaction on both sides, with the exact result chosen by whether
        // this call runs on the client or the server.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Drops exactly one item of this block, whatever the loot parameters, tool or
        // enchantments.
        return List.of(new ItemStack(this.m_5456_()));
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Reports the block as not passable for every path computation type, so mob pathfinding
        // routes around it.
        return false;
    }
}
