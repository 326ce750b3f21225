// Stand-in for net.minecraft.world.level.block.Block: a block kind with its state definition, default state and drops.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties p) {
        super(p);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
        m_7926_(b);
        f_49792_ = b.m_61101_(BlockState::new);
        STATE_IDS.addAll(f_49792_.m_61056_());
        m_49959_(f_49792_.m_61090_());
    }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {}
    protected final void m_49959_(BlockState s) { defaultState = s; }
    public final BlockState m_49966_() { return defaultState; }
    public BlockState m_5573_(BlockPlaceContext c) { return m_49966_(); }
    public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }
    /**
     * A new holder is made on each call, unlike the game, where each block owns one holder.
     */
    public Holder.Reference<Block> m_204297_() { return new Holder.Reference<>(BuiltInRegistries.f_256975_, this); }
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    /**
     * Ids follow block construction order. A state that was never recorded gives -1 here, where
     * the game gives 0.
     */
    public static int m_49956_(BlockState s) { return STATE_IDS.indexOf(s); }
    /**
     * Empty in this stub, unlike the game, which plays the break particles and sound as level
     * event 2001.
     */
    public void m_5707_(Level l, BlockPos p, BlockState s, Player pl) {}
    public void m_6402_(Level l, BlockPos p, BlockState s, LivingEntity e, ItemStack st) {}
    public void m_214162_(BlockState s, Level l, BlockPos p, RandomSource r) {}
    /**
     * Only drops items here, unlike the game, which also awards the mined stat and adds exhaustion
     * to the player.
     */
    public void m_6240_(Level l, Player pl, BlockPos p, BlockState s, BlockEntity be, ItemStack tool) { m_49881_(s, l, p, be, pl, tool); }
    public static void m_49881_(BlockState s, Level l, BlockPos p, BlockEntity be, Entity e, ItemStack tool) {
        // The loot params carry only the block entity, unlike the game, which also passes the
        // origin, the tool and the entity. The after-break hook is also not run.
        if (l instanceof ServerLevel sl) s.m_287290_(new LootParams.Builder(sl).m_287289_(LootContextParams.f_81462_, be)).forEach(i -> m_49840_(l, p, i));
    }
    public static void m_49840_(Level l, BlockPos p, ItemStack st) {
        // No game rule is checked here, unlike the game, which drops nothing when block drops are
        // turned off.
        if (l.f_46443_ || st.m_41619_()) return;
        RandomSource r = l.f_46441_;
        ItemEntity ie = new ItemEntity(l, p.m_123341_() + .25 + r.m_188500_() * .5, p.m_123342_() + .25 + r.m_188500_() * .5, p.m_123343_() + .25 + r.m_188500_() * .5, st);
        ie.m_32060_();
        l.m_7967_(ie);
    }
    @Override public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}"; }
}
