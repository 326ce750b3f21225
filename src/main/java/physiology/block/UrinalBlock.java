/*
 * Defines a waterloggable urinal block whose front faces the placing player, with one of four
 * hand-built shapes chosen by its facing. A server-side use of the block starts urination for the
 * player who clicked it. The waterlogged flag set at placement drives both the fluid the block
 * reports and the fluid ticks scheduled on neighbour updates, so those three must stay in step.
 * Before starting urination, use checks the player's gender and refuses female players with a
 * message.
 */
package physiology.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import physiology.capability.Gender;
import physiology.event.ModEvents;
import physiology.event.UrinationHandler;

/**
 * Urinal block
 * Right-click to start urinating (not available to females)
 */
public class UrinalBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {

    /**
     * Uses the shared waterlogged property that the waterlogging interface reads when water is
     * placed into or drained from the block.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    // Collision shapes (union of all voxels in each orientation)
    // North orientation
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
        m_49796_(7, 0, 13, 9, 2, 16),
        m_49796_(3, 4, 14, 13, 19, 16),
        m_49796_(3, 19, 10, 13, 21, 16),
        m_49796_(3, 4, 9, 13, 7, 12),
        m_49796_(3, 7, 9, 13, 10, 10),
        m_49796_(3, 7, 10, 4, 19, 14),
        m_49796_(12, 7, 10, 13, 19, 14),
        m_49796_(7, 0, 11, 9, 4, 13),
        m_49796_(7, 4, 12, 9, 7, 14),
        m_49796_(3, 4, 12, 7, 7, 14),
        m_49796_(9, 4, 12, 13, 7, 14),
        m_49796_(7, 21, 13, 9, 23, 14),
        m_49796_(7, 22, 14, 9, 23, 16)
    );

    // East orientation
    private static final VoxelShape SHAPE_EAST = Shapes.m_83124_(
        m_49796_(0, 0, 7, 3, 2, 9),
        m_49796_(0, 4, 3, 2, 19, 13),
        m_49796_(0, 19, 3, 6, 21, 13),
        m_49796_(4, 4, 3, 7, 7, 13),
        m_49796_(6, 7, 3, 7, 10, 13),
        m_49796_(2, 7, 3, 6, 19, 4),
        m_49796_(2, 7, 12, 6, 19, 13),
        m_49796_(3, 0, 7, 5, 4, 9),
        m_49796_(2, 4, 7, 4, 7, 9),
        m_49796_(2, 4, 9, 4, 7, 13),
        m_49796_(2, 4, 3, 4, 7, 7),
        m_49796_(2, 21, 7, 4, 23, 9),
        m_49796_(0, 22, 7, 2, 23, 9)
    );

    // South orientation
    private static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(
        m_49796_(7, 0, 0, 9, 2, 3),
        m_49796_(3, 4, 0, 13, 19, 2),
        m_49796_(3, 19, 0, 13, 21, 6),
        m_49796_(3, 4, 4, 13, 7, 7),
        m_49796_(3, 7, 6, 13, 10, 7),
        m_49796_(12, 7, 2, 13, 19, 6),
        m_49796_(3, 7, 2, 4, 19, 6),
        m_49796_(7, 0, 3, 9, 4, 5),
        m_49796_(7, 4, 2, 9, 7, 4),
        m_49796_(9, 4, 2, 13, 7, 4),
        m_49796_(3, 4, 2, 7, 7, 4),
        m_49796_(7, 21, 2, 9, 23, 4),
        m_49796_(7, 22, 0, 9, 23, 2)
    );

    // West orientation
    private static final VoxelShape SHAPE_WEST = Shapes.m_83124_(
        m_49796_(13, 0, 7, 16, 2, 9),
        m_49796_(14, 4, 3, 16, 19, 13),
        m_49796_(10, 19, 3, 16, 21, 13),
        m_49796_(9, 4, 3, 12, 7, 13),
        m_49796_(9, 7, 3, 10, 10, 13),
        m_49796_(10, 7, 12, 14, 19, 13),
        m_49796_(10, 7, 3, 14, 19, 4),
        m_49796_(11, 0, 7, 13, 4, 9),
        m_49796_(12, 4, 7, 14, 7, 9),
        m_49796_(12, 4, 3, 14, 7, 7),
        m_49796_(12, 4, 9, 14, 7, 13),
        m_49796_(12, 21, 7, 14, 23, 9),
        m_49796_(14, 22, 7, 16, 23, 9)
    );

    /**
     * The block defaults to facing north and dry; both properties must also be registered in the
     * state definition below.
     */
    public UrinalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(f_54117_, Direction.NORTH)
            .m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Boxes are measured in sixteenths of a block, and the top boxes reach y 23, so the shape
        // rises 7 pixels above its own block space. South is north turned half a turn: the north
        // floor box at z 13–16 becomes z 0–3. The default branch only catches non-horizontal
        // values, which this horizontal facing property does not hold.
        return switch (state.m_61143_(f_54117_)) {
            case NORTH -> SHAPE_NORTH;
            case EAST -> SHAPE_EAST;
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Reads the fluid already at the target position, so placing the urinal into water starts
        // it waterlogged. Only an exact match with the water fluid type counts; any other fluid
        // leaves the block dry.
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        return this.m_49966_()
            .m_61124_(f_54117_, context.m_8125_().m_122424_())
            .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // When waterlogged, the block reports a still water source so it behaves as if filled with
        // water; otherwise it defers to the parent's fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Schedules a water tick on every neighbour change while waterlogged, so the contained
            // water can flow into newly opened spaces. The delay comes from the water's own tick
            // rate for this level.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Server-side only
        if (!level.f_46443_) {
            Gender gender = ModEvents.getGender(player);

            // Block females from using urinals
            if (gender == Gender.FEMALE) {
                // The true flag shows the translated message above the hotbar rather than in chat.
                // Returning fail ends the interaction before urination can start.
                player.m_5661_(Component.m_237115_("message.physiology.urinal_female_blocked"), true);
                return InteractionResult.FAIL;
            }

            // No crouch, hand or held-item check runs before this, so any non-female player's
            // click starts urination. The cast holds because this branch runs only on the server.
            UrinationHandler.startUrinating((ServerPlayer) player);
        }

        // The client never runs the gender check, so on that side the result here depends only on
        // which side is running the call.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Drops one urinal item regardless of loot parameters, so the item does not keep the
        // facing or waterlogged state.
        return List.of(new ItemStack(this.m_5456_()));
    }
}
