/*
 * Defines a horizontally facing toilet block whose outline is a fixed set of boxes chosen by
 * facing, with two ways to use it. A plain use on the server spawns a SeatEntity at the block and
 * mounts the player, unless SeatEntity.getSeatAt already finds a seat at that position. A sneaking
 * use plays the flushing sound and grants the "flush_toilet" advancement to a ServerPlayer. It
 * then swaps the block for the OPEN_TOILET state with the same facing and OPEN set to true, and
 * discards any seat at that position. The block drops exactly one of its own item and returns
 * false for every path computation query.
 */
package physiology.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import physiology.entity.SeatEntity;
import physiology.init.ModBlocks;
import physiology.init.ModSounds;
import physiology.util.AdvancementHelper;

public class PoopToiletBlock extends HorizontalDirectionalBlock {

    // Bottom + bowl + seat base + rim (coords 0-16, facing NORTH)
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
            Block.m_49796_(5, 0, 3, 11, 6, 14),
            Block.m_49796_(2, 6, 11, 14, 7, 16),
            Block.m_49796_(2, 6, 1, 14, 7, 9),
            Block.m_49796_(2, 7, 1, 14, 12, 2),
            Block.m_49796_(2, 7, 2, 3, 12, 12),
            // 1px inner rim segments around bowl opening
            Block.m_49796_(3, 12, 4, 5, 13, 12),
            Block.m_49796_(11, 12, 4, 13, 13, 12),
            Block.m_49796_(3, 12, 2, 13, 13, 4),
            Block.m_49796_(5, 12, 10, 11, 13, 12),
            Block.m_49796_(3, 13, 11, 13, 22, 12),
            Block.m_49796_(13, 7, 2, 14, 12, 12),
            Block.m_49796_(9, 6, 9, 14, 7, 11),
            Block.m_49796_(2, 6, 9, 7, 7, 11),
            // Tall backrest
            Block.m_49796_(2, 7, 12, 14, 24, 16),
            Block.m_49796_(12.5, 3, 14, 13.5, 6, 15),
            Block.m_49796_(12.2, 2, 14, 13.7, 3.5, 16),
            Block.m_49796_(12.05, 1.9, 13, 13.85, 3.7, 14),
            Block.m_49796_(8.5, 24, 13, 9, 24.5, 14),
            Block.m_49796_(6.8, 24, 13, 8.3, 24.5, 14));

    // The same parts rotated to face EAST, SOUTH and WEST
    private static final VoxelShape SHAPE_EAST = Shapes.m_83124_(
            Block.m_49796_(2, 0, 5, 13, 6, 11),
            Block.m_49796_(0, 6, 2, 5, 7, 14),
            Block.m_49796_(7, 6, 2, 15, 7, 14),
            Block.m_49796_(14, 7, 2, 15, 12, 14),
            Block.m_49796_(4, 7, 2, 14, 12, 3),
            Block.m_49796_(4, 12, 3, 12, 13, 5),
            Block.m_49796_(4, 12, 11, 12, 13, 13),
            Block.m_49796_(12, 12, 3, 14, 13, 13),
            Block.m_49796_(4, 12, 5, 6, 13, 11),
            Block.m_49796_(4, 13, 3, 5, 22, 13),
            Block.m_49796_(4, 7, 13, 14, 12, 14),
            Block.m_49796_(5, 6, 9, 7, 7, 14),
            Block.m_49796_(5, 6, 2, 7, 7, 7),
            Block.m_49796_(0, 7, 2, 4, 24, 14),
            Block.m_49796_(1, 3, 12.5, 2, 6, 13.5),
            Block.m_49796_(0, 2, 12.2, 2, 3.5, 13.7),
            Block.m_49796_(2, 1.9, 12.05, 3, 3.7, 13.85),
            Block.m_49796_(2, 24, 8.5, 3, 24.5, 9),
            Block.m_49796_(2, 24, 6.8, 3, 24.5, 8.3));

    /**
     * Each SOUTH box is the NORTH box turned half a turn about the block centre, with x becoming
     * 16 minus x and z becoming 16 minus z, so the NORTH base (5,0,3,11,6,14) becomes
     * (5,0,2,11,6,13). As in NORTH, the backrest and its top pieces reach y 24.5, above the
     * 16-unit cell height.
     */
    private static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(
            Block.m_49796_(5, 0, 2, 11, 6, 13),
            Block.m_49796_(2, 6, 0, 14, 7, 5),
            Block.m_49796_(2, 6, 7, 14, 7, 15),
            Block.m_49796_(2, 7, 14, 14, 12, 15),
            Block.m_49796_(13, 7, 4, 14, 12, 14),
            Block.m_49796_(11, 12, 4, 13, 13, 12),
            Block.m_49796_(3, 12, 4, 5, 13, 12),
            Block.m_49796_(3, 12, 12, 13, 13, 14),
            Block.m_49796_(5, 12, 4, 11, 13, 6),
            Block.m_49796_(3, 13, 4, 13, 22, 5),
            Block.m_49796_(2, 7, 4, 3, 12, 14),
            Block.m_49796_(2, 6, 5, 7, 7, 7),
            Block.m_49796_(9, 6, 5, 14, 7, 7),
            Block.m_49796_(2, 7, 0, 14, 24, 4),
            Block.m_49796_(2.5, 3, 1, 3.5, 6, 2),
            Block.m_49796_(2.3, 2, 0, 3.8, 3.5, 2),
            Block.m_49796_(2.15, 1.9, 2, 3.95, 3.7, 3),
            Block.m_49796_(7, 24, 2, 7.5, 24.5, 3),
            Block.m_49796_(7.7, 24, 2, 9.2, 24.5, 3));

    /**
     * WEST maps NORTH's (x, z) to (z, 16 minus x), so the NORTH base spanning x 5-11 and z 3-14
     * becomes x 3-14 and z 5-11. EAST uses (16 minus z, x) instead, which puts the same base at x
     * 2-13 and z 5-11.
     */
    private static final VoxelShape SHAPE_WEST = Shapes.m_83124_(
            Block.m_49796_(3, 0, 5, 14, 6, 11),
            Block.m_49796_(11, 6, 2, 16, 7, 14),
            Block.m_49796_(1, 6, 2, 9, 7, 14),
            Block.m_49796_(1, 7, 2, 2, 12, 14),
            Block.m_49796_(2, 7, 13, 12, 12, 14),
            Block.m_49796_(4, 12, 11, 12, 13, 13),
            Block.m_49796_(4, 12, 3, 12, 13, 5),
            Block.m_49796_(2, 12, 3, 4, 13, 13),
            Block.m_49796_(10, 12, 5, 12, 13, 11),
            Block.m_49796_(11, 13, 3, 12, 22, 13),
            Block.m_49796_(2, 7, 2, 12, 12, 3),
            Block.m_49796_(9, 6, 2, 11, 7, 7),
            Block.m_49796_(9, 6, 9, 11, 7, 14),
            Block.m_49796_(12, 7, 2, 16, 24, 14),
            Block.m_49796_(14, 3, 2.5, 15, 6, 3.5),
            Block.m_49796_(14, 2, 2.3, 16, 3.5, 3.8),
            Block.m_49796_(12, 1.9, 2.15, 14, 3.7, 3.95),
            Block.m_49796_(13, 24, 7, 14, 24.5, 7.5),
            Block.m_49796_(13, 24, 7.7, 14, 24.5, 9.2));

    /**
     * The default state has facing NORTH, so a state taken from the default without placement has
     * the north shape.
     */
    public PoopToiletBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    /**
     * The facing property has to be registered here, because the shape, placement and flush code
     * all read it with m_61143_.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    /**
     * Only EAST, SOUTH and WEST have their own case, so NORTH and any other value go to
     * SHAPE_NORTH through the default branch.
     */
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

    /**
     * Facing is the Direction from context.m_8125_() passed through m_122424_, so the clicked face
     * and neighbouring blocks play no part.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    /**
     * Both branches change the world only when level.f_46443_ is false, and both return
     * InteractionResult.m_19078_ of that same flag.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_6144_()) {
            // Sneak interact: flush toilet
            if (!level.f_46443_) {
                // The sound plays at pos at volume 0.5 and pitch 1.0, with null passed as the
                // player.
                level.m_5594_(null, pos, ModSounds.TOILET_FLUSHING.get(), SoundSource.BLOCKS, 0.5f, 1.0f);
                // Only a ServerPlayer gets the advancement, while any other Player instance still
                // flushes the toilet.
                if (player instanceof ServerPlayer sp) AdvancementHelper.grantAdvancement(sp, "flush_toilet");
                // Swap to open toilet, keep facing, add OPEN=true
                BlockState newState = ModBlocks.OPEN_TOILET.get().m_49966_()
                        .m_61124_(OpenToiletBlock.f_54117_, state.m_61143_(f_54117_))
                        .m_61124_(OpenToiletBlock.OPEN, true);
                // After this call pos holds the OPEN_TOILET block, so later clicks there no longer
                // reach this method. The new state copies only the facing and sets OPEN.
                level.m_7731_(pos, newState, 3);
                // Remove seat
                SeatEntity seat = SeatEntity.getSeatAt(level, pos);
                // getSeatAt returns null when no seat was ever spawned at pos, and in that case
                // removal is skipped.
                if (seat != null) seat.m_146870_();
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Plain right-click: sit down
        if (!level.f_46443_) {
            // While getSeatAt finds a seat at pos, this path spawns no second seat and does not
            // mount this player.
            SeatEntity existing = SeatEntity.getSeatAt(level, pos);
            if (existing == null) {
                SeatEntity seat = new SeatEntity(level, pos);
                // Centres the seat over the block and raises it 0.525 above the block's base, so
                // for pos (10, 64, -3) the seat sits at (10.5, 64.525, -2.5).
                seat.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.525, pos.m_123343_() + 0.5);
                // The seat is added to the level before m_20329_ is called on the player with it.
                level.m_7967_(seat);
                player.m_20329_(seat);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The loot parameters are ignored, so every break yields one stack of the item from
        // m_5456_.
        return List.of(new ItemStack(m_5456_()));
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return false;
    }
}
