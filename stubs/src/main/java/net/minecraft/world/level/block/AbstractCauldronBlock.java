// Stand-in for net.minecraft.world.level.block.AbstractCauldronBlock: a cauldron that runs the interaction mapped to the held item.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AbstractCauldronBlock extends Block {
    private final Map<Item, CauldronInteraction> interactions;
    protected AbstractCauldronBlock(Properties p, Map<Item, CauldronInteraction> interactions) { super(p); this.interactions = interactions; }
    public InteractionResult m_6227_(BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, BlockHitResult hit) {
        ItemStack st = pl.m_21120_(h);
        // An item with no entry has no fallback here, unlike the game, whose interaction maps
        // default to an interaction that passes.
        return interactions.get(st.m_41720_()).m_175710_(s, l, p, pl, h, st);
    }
    protected boolean m_142087_(Fluid f) { return false; }
}
