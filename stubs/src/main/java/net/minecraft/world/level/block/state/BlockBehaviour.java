// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour: the overridable block hooks and block properties.
package net.minecraft.world.level.block.state;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected BlockBehaviour(Properties p) { f_60439_ = p; }
    public abstract Item m_5456_();
    public InteractionResult m_6227_(BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, BlockHitResult hit) { return InteractionResult.PASS; }
    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.m_83144_(); }
    public VoxelShape m_5939_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return f_60439_.hasCollision ? m_5940_(s, l, p, c) : Shapes.m_83040_(); }
    public void m_6807_(BlockState s, Level l, BlockPos p, BlockState old, boolean moving) {}
    public void m_6810_(BlockState s, Level l, BlockPos p, BlockState next, boolean moving) { if (s.m_155947_() && !s.m_60713_(next.m_60734_())) l.m_46747_(p); }
    public boolean m_6724_(BlockState s) { return f_60439_.randomTicks; }
    public void m_213898_(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {}
    /**
     * Gives one of the block's own item unless noLoot is set or that item is Items.f_41852_,
     * unlike Minecraft, which takes drops from the block's loot table.
     */
    public List<ItemStack> m_49635_(BlockState s, LootParams.Builder b) { Item i = m_5456_(); return f_60439_.noLoot || i == Items.f_41852_ ? List.of() : List.of(new ItemStack(i)); }
    public FluidState m_5888_(BlockState s) { return Fluids.f_76191_.m_76145_(); }
    public BlockState m_7417_(BlockState s, Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) { return s; }
    /**
     * Always false in this stub, unlike Minecraft, which judges by the collision shape or by
     * water.
     */
    public boolean m_7357_(BlockState s, BlockGetter l, BlockPos p, PathComputationType t) { return false; }
    public RenderShape m_7514_(BlockState s) { return RenderShape.MODEL; }

    public static class Properties {
        public MapColor mapColor; public SoundType soundType = SoundType.f_56742_; public PushReaction pushReaction = PushReaction.NORMAL;
        public float destroyTime, explosionResistance;
        public boolean hasCollision = true, randomTicks, noLoot, replaceable, liquid, requiresTool, canOcclude = true;
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor c) { mapColor = c; return this; }
        public Properties m_60978_(float f) { return m_60913_(f, f); }
        /**
         * Resistance is not clamped to at least zero in this stub, unlike Minecraft.
         */
        public Properties m_60913_(float time, float res) { destroyTime = time; explosionResistance = res; return this; }
        public Properties m_60966_() { return m_60978_(0); }
        public Properties m_60918_(SoundType s) { soundType = s; return this; }
        public Properties m_60999_() { requiresTool = true; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60977_() { randomTicks = true; return this; }
        public Properties m_222994_() { noLoot = true; return this; }
        public Properties m_280170_() { replaceable = true; return this; }
        public Properties m_278788_() { liquid = true; return this; }
        public Properties m_278166_(PushReaction r) { pushReaction = r; return this; }
    }
}
