// Stand-in for net.minecraft.world.level.block.DispenserBlock: FACING, the item -> behaviour registry, and a host dispense call.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.Vec3;

public class DispenserBlock extends BaseEntityBlock {
    public static final DirectionProperty f_52659_ = BlockStateProperties.f_61372_;
    public static final Map<Item, DispenseItemBehavior> f_52661_ = new HashMap<>();
    protected static final DispenseItemBehavior DEFAULT = new DefaultDispenseItemBehavior();
    public DispenserBlock(Properties p) { super(p); }
    /**
     * Only FACING is declared here, unlike the game's dispenser, which also has a TRIGGERED flag.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_52659_); }
    public static void m_52672_(ItemLike item, DispenseItemBehavior b) { f_52661_.put(item.m_5456_(), b); }
    protected DispenseItemBehavior m_7216_(ItemStack s) { return f_52661_.getOrDefault(s.m_41720_(), DEFAULT); }
    public DispenserBlockEntity m_142194_(BlockPos p, BlockState s) { return new DispenserBlockEntity(p, s); }
    public static Position m_52720_(BlockSource s) {
        Direction d = s.m_6414_().m_61143_(f_52659_);
        return new Vec3(s.m_7096_() + .7 * d.m_122429_(), s.m_7098_() + .7 * d.m_122430_(), s.m_7094_() + .7 * d.m_122431_());
    }
    /** Host: what a redstone pulse does - picks a random filled slot and puts back what its behaviour returns; level event 1001 when empty. */
    public void dispense(ServerLevel l, BlockPos pos) {
        DispenserBlockEntity be = (DispenserBlockEntity) l.m_7702_(pos);
        int slot = be.m_222761_(l.f_46441_);
        if (slot < 0) { l.m_46796_(1001, pos, 0); return; }
        ItemStack st = be.m_8020_(slot);
        // The result is put back for every behaviour here, unlike the game, which skips the slot
        // write for the no-op behaviour.
        be.m_6836_(slot, m_7216_(st).m_6115_(new BlockSourceImpl(l, pos), st));
    }
}
