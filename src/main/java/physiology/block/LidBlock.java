/*
 * Defines a horizontally facing block whose shape never changes with its direction: two boxes are
 * combined once into SHAPE, and that shape is returned for every state. The state carries only the
 * inherited direction property. That property defaults to Direction.NORTH and is set at placement
 * from a Direction taken off the BlockPlaceContext. Breaking the block yields one stack of its own
 * item.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LidBlock extends HorizontalDirectionalBlock {

    /**
     * Built once when the class loads and never rotated, so the upper box spans X 3 to 13 and Z 7
     * to 9 whatever the facing.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(0, 0, 0, 16, 2, 16),
            Block.m_49796_(3, 2, 7, 13, 6, 9)
    );

    public LidBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Ignores the state and loot parameters; List.of gives an unmodifiable list holding
        // exactly one stack.
        return List.of(new ItemStack(this.m_5456_()));
    }
}
