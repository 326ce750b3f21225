/*
 * Half-height block with a horizontal facing and a BedpanBlockEntity. Using it opens a BedpanMenu
 * when player.m_6144_() is true; otherwise, when level.f_46443_ is false, it spawns a SeatEntity
 * at the position and mounts the player if no seat is there yet. When the block is replaced by a
 * different block, the seat is discarded before the super call. Drops are built by hand so that a
 * bedpan whose m_7983_() is false carries saveToItem's data as BlockEntityTag.
 */
package physiology.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import physiology.block.entity.BedpanBlockEntity;
import physiology.entity.SeatEntity;
import physiology.menu.BedpanMenu;

public class BedpanBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Coordinates here run 0 to 1, unlike the 0 to 16 values in the sibling blocks' shapes, so 0.5
     * gives a half-height, full-footprint box.
     */
    private static final VoxelShape SHAPE = Shapes.m_83048_(0, 0, 0, 1, 0.5, 1);

    public BedpanBlock(Properties properties) {
        super(properties);
        // FACING is added to the state definition in m_7926_, which is what lets the default state
        // set it to NORTH here.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Sneaking opens the bedpan's inventory; otherwise the player sits on it
        if (player.m_6144_()) {
            // NetworkHooks.openScreen needs a ServerPlayer, so the cast and the call run only in
            // the branch where f_46443_ is false.
            if (!level.f_46443_) {
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof BedpanBlockEntity) {
                    // If the block entity is missing or of another type, nothing opens, but the
                    // same result is still returned.
                    MenuProvider provider = new SimpleMenuProvider(
                            (id, inv, p) -> new BedpanMenu(id, inv, pos),
                            Component.m_237115_("container.physiology.bedpan")
                    );
                    // pos is written into the extra data so the menu built on the other side can
                    // find the same block entity.
                    NetworkHooks.openScreen((ServerPlayer) player, provider, buf -> buf.m_130064_(pos));
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        } else if (!level.f_46443_ && SeatEntity.getSeatAt(level, pos) == null) {
            SeatEntity seat = new SeatEntity(level, pos);
            level.m_7967_(seat);
            player.m_20329_(seat);
        }

        // The result depends only on f_46443_, so both branches report the same outcome.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The body runs only when newState is a different block, so a change of FACING alone keeps
        // the seat and the block entity.
        if (!state.m_60713_(newState.m_60734_())) {
            SeatEntity seat = SeatEntity.getSeatAt(level, pos);
            if (seat != null) seat.m_146870_();

            BlockEntity be = level.m_7702_(pos);
            if (be instanceof BedpanBlockEntity) {
                level.m_46717_(pos, this);
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The block entity parameter may be absent; then the instanceof test fails and the normal
        // loot table is used.
        BlockEntity be = builder.m_287159_(LootContextParams.f_81462_);
        if (be instanceof BedpanBlockEntity bedpan) {
            ItemStack stack = new ItemStack(this.m_5456_());
            // An empty bedpan drops a plain item, and the tag is attached only if saveToItem wrote
            // something, because items with differing NBT do not stack.
            if (!bedpan.m_7983_()) {
                CompoundTag tag = new CompoundTag();
                bedpan.saveToItem(tag);
                if (!tag.m_128456_()) {
                    stack.m_41700_("BlockEntityTag", tag);
                }
            }
            return List.of(stack);
        }
        return super.m_49635_(state, builder);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock defaults to an invisible render shape, so MODEL is needed for the block
        // model to be drawn.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BedpanBlockEntity(pos, state);
    }
}
