// Stand-in for net.minecraft.world.level.block.LayeredCauldronBlock: a cauldron with LEVEL 1-3; emptied to the plain cauldron.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LayeredCauldronBlock extends AbstractCauldronBlock {
    public static final IntegerProperty f_153514_ = BlockStateProperties.f_61418_;
    /**
     * The precipitation predicate is ignored in this stub, unlike Minecraft, where it decides
     * which weather can fill the cauldron.
     */
    public LayeredCauldronBlock(Properties p, Predicate<Biome.Precipitation> fillPredicate, Map<Item, CauldronInteraction> interactions) { super(p, interactions); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_153514_); }
    public static void m_153559_(BlockState s, Level l, BlockPos p) {
        int lv = s.m_61143_(f_153514_) - 1;
        l.m_46597_(p, lv == 0 ? Blocks.f_50256_.m_49966_() : s.m_61124_(f_153514_, lv));
    }
}
