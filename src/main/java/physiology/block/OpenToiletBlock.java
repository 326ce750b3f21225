/*
 * Defines the raised-lid form of a toilet, a horizontally facing block with one hand-built
 * VoxelShape per direction and an OPEN property that is true both by default and at placement.
 * Interacting branches on player.m_6144_(). When it is true, the block is replaced by
 * ModBlocks.TOILET with the same facing and ToiletBlock.OPEN false; otherwise a SeatEntity is
 * created at the position and given to the player, unless one already exists there. Both branches
 * change the world only when level.f_46443_ is false, and breaking the block yields the TOILET
 * item rather than its own.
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

import physiology.entity.SeatEntity;
import physiology.init.ModBlocks;

public class OpenToiletBlock extends HorizontalDirectionalBlock {

    /**
     * This class only ever assigns OPEN true; the closed form is a different block, reached by the
     * swap in the interaction handler.
     */
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");

    // NORTH: bowl facing north (-Z), tank at south (+Z), lid raised
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
            Block.m_49796_(5, 0, 3, 11, 6, 14),
            Block.m_49796_(2, 6, 11, 14, 7, 16),
            Block.m_49796_(2, 6, 1, 14, 7, 9),
            Block.m_49796_(2, 7, 1, 14, 12, 2),
            Block.m_49796_(2, 7, 2, 3, 12, 12),         // Left side
            Block.m_49796_(3, 12, 4, 5, 13, 12),
            Block.m_49796_(11, 12, 4, 13, 13, 12),
            Block.m_49796_(3, 12, 2, 13, 13, 4),
            Block.m_49796_(5, 12, 10, 11, 13, 12),
            Block.m_49796_(3, 13, 11, 13, 22, 12),      // Lid surface up
            Block.m_49796_(13, 7, 2, 14, 12, 12),       // Right side
            Block.m_49796_(9, 6, 9, 14, 7, 11),
            Block.m_49796_(2, 6, 9, 7, 7, 11),
            Block.m_49796_(2, 7, 12, 14, 24, 16),       // Tank
            Block.m_49796_(12.5, 3.0, 14.0, 13.5, 6.0, 15.0),
            Block.m_49796_(12.2, 2.0, 14.0, 13.7, 3.5, 16.0),
            Block.m_49796_(12.05, 1.9, 13.0, 13.85, 3.7, 14.0),
            Block.m_49796_(8.5, 24.0, 13.0, 9.0, 24.5, 14.0),
            Block.m_49796_(6.8, 24.0, 13.0, 8.3, 24.5, 14.0)
    );

    // EAST: bowl facing east (+X), tank at west (-X), lid raised
    private static final VoxelShape SHAPE_EAST = Shapes.m_83124_(
            Block.m_49796_(2, 0, 5, 14, 6, 11),
            Block.m_49796_(0, 6, 2, 5, 7, 14),
            Block.m_49796_(7, 6, 2, 15, 7, 14),
            Block.m_49796_(14, 7, 2, 15, 12, 14),
            Block.m_49796_(4, 7, 2, 14, 12, 3),         // North side
            Block.m_49796_(4, 12, 3, 12, 13, 5),
            Block.m_49796_(4, 12, 11, 12, 13, 13),
            Block.m_49796_(12, 12, 3, 14, 13, 13),      // East side hinge
            Block.m_49796_(4, 12, 5, 6, 13, 11),
            Block.m_49796_(4, 13, 3, 5, 22, 13),
            Block.m_49796_(4, 7, 13, 14, 12, 14),       // South side
            Block.m_49796_(5, 6, 9, 7, 7, 14),
            Block.m_49796_(5, 6, 2, 7, 7, 7),
            Block.m_49796_(0, 7, 2, 4, 24, 14),         // Tank west face
            Block.m_49796_(1.0, 3.0, 12.5, 2.0, 6.0, 13.5),
            Block.m_49796_(0.0, 2.0, 12.2, 2.0, 3.5, 13.7),
            Block.m_49796_(2.0, 1.9, 12.05, 3.0, 3.7, 13.85),
            Block.m_49796_(2.0, 24.0, 8.5, 3.0, 24.5, 9.0),
            Block.m_49796_(2.0, 24.0, 6.8, 3.0, 24.5, 8.3)
    );

    // SOUTH: bowl facing south (+Z), tank at north (-Z), lid raised
    private static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(
            Block.m_49796_(5, 0, 2, 11, 6, 13),
            Block.m_49796_(2, 6, 0, 14, 7, 5),
            Block.m_49796_(2, 6, 7, 14, 7, 15),
            Block.m_49796_(2, 7, 14, 14, 12, 15),
            Block.m_49796_(13, 7, 4, 14, 12, 14),       // East side
            Block.m_49796_(11, 12, 4, 13, 13, 12),
            Block.m_49796_(3, 12, 4, 5, 13, 12),
            Block.m_49796_(3, 12, 12, 13, 13, 14),
            Block.m_49796_(5, 12, 4, 11, 13, 6),
            Block.m_49796_(3, 13, 4, 13, 22, 5),
            Block.m_49796_(2, 7, 4, 3, 12, 14),         // West side
            Block.m_49796_(2, 6, 5, 7, 7, 7),
            Block.m_49796_(9, 6, 5, 14, 7, 7),
            Block.m_49796_(2, 7, 0, 14, 24, 4),         // Tank north face
            Block.m_49796_(2.5, 3.0, 1.0, 3.5, 6.0, 2.0),
            Block.m_49796_(2.3, 2.0, 0.0, 3.8, 3.5, 2.0),
            Block.m_49796_(2.15, 1.9, 2.0, 3.95, 3.7, 3.0),
            Block.m_49796_(7.0, 24.0, 2.0, 7.5, 24.5, 3.0),
            Block.m_49796_(7.7, 24.0, 2.0, 9.2, 24.5, 3.0)
    );

    // WEST: bowl facing west (-X), tank at east (+X), lid raised
    private static final VoxelShape SHAPE_WEST = Shapes.m_83124_(
            Block.m_49796_(2, 0, 5, 14, 6, 11),
            Block.m_49796_(11, 6, 2, 16, 7, 14),
            Block.m_49796_(1, 6, 2, 9, 7, 14),
            Block.m_49796_(1, 7, 2, 2, 12, 14),
            Block.m_49796_(2, 7, 2, 12, 12, 3),         // North side
            Block.m_49796_(4, 12, 11, 12, 13, 13),
            Block.m_49796_(4, 12, 3, 12, 13, 5),
            Block.m_49796_(2, 12, 3, 4, 13, 13),        // West side hinge
            Block.m_49796_(10, 12, 5, 12, 13, 11),
            Block.m_49796_(11, 13, 3, 12, 22, 13),
            Block.m_49796_(2, 7, 13, 12, 12, 14),       // South side
            Block.m_49796_(9, 6, 2, 11, 7, 7),
            Block.m_49796_(9, 6, 9, 11, 7, 14),
            Block.m_49796_(12, 7, 2, 16, 24, 14),       // Tank east face
            Block.m_49796_(14.0, 3.0, 2.5, 15.0, 6.0, 3.5),
            Block.m_49796_(14.0, 2.0, 2.3, 16.0, 3.5, 3.8),
            Block.m_49796_(12.0, 1.9, 2.15, 14.0, 3.7, 3.95),
            Block.m_49796_(13.0, 24.0, 7.0, 14.0, 24.5, 7.5),
            Block.m_49796_(13.0, 24.0, 7.7, 14.0, 24.5, 9.2)
    );

    public OpenToiletBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(OPEN, true));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(f_54117_);
        // Each of the four shapes is built from nineteen boxes, with the tank on the side opposite
        // the bowl: for example, the tank box spans Z 12 to 16 for NORTH but X 0 to 4 for EAST. A
        // change to one shape needs matching edits in the other three.
        return switch (facing) {
            case EAST -> SHAPE_EAST;
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because the constructor and placement assign
        // facing and OPEN, and a state only carries the properties its definition was built with.
        builder.m_61104_(f_54117_, OPEN);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from the default state and writes both properties: the facing derived from the
        // context's Direction, and OPEN true.
        return this.m_49966_()
                .m_61124_(f_54117_, context.m_8125_().m_122424_())
                .m_61124_(OPEN, true);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_6144_()) {
            // Only the side where level.f_46443_ is false plays the sound and swaps the block; the
            // other side just returns the result below.
            if (!level.f_46443_) {
                // Close the open toilet by swapping to closed toilet
                level.m_5594_(null, pos, SoundEvents.f_12011_, SoundSource.BLOCKS, 1.0F, 1.0F);
                // Built from TOILET's default state but copying this state's facing, so the closed
                // form keeps its orientation; the OPEN value is set through ToiletBlock.OPEN, the
                // replacement block's own property.
                BlockState closedState = ModBlocks.TOILET.get().m_49966_()
                        .m_61124_(f_54117_, state.m_61143_(f_54117_))
                        .m_61124_(ToiletBlock.OPEN, false);
                level.m_7731_(pos, closedState, 3);
            }
            // Returning here keeps the seating code from running whenever player.m_6144_() is
            // true.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Sit on the toilet
        if (!level.f_46443_ && SeatEntity.getSeatAt(level, pos) == null) {
            SeatEntity seat = new SeatEntity(level, pos);
            // Centres the seat horizontally and lifts it 0.525 above the block's lower corner; for
            // a block at (10, 64, -3) the seat goes to (10.5, 64.525, -2.5).
            seat.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.525, pos.m_123343_() + 0.5);
            level.m_7967_(seat);
            player.m_20329_(seat);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Drops TOILET's item instead of this block's, so the open and closed forms give back the
        // same item.
        return List.of(new ItemStack(ModBlocks.TOILET.get().m_5456_()));
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Returns false for every PathComputationType, whatever the state or position.
        return false;
    }
}
