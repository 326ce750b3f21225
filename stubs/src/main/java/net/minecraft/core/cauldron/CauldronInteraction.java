// Stand-in for net.minecraft.core.cauldron.CauldronInteraction: what using an item on a cauldron does; the per-cauldron item maps (missing items PASS).
package net.minecraft.core.cauldron;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public interface CauldronInteraction {
    Map<Item, CauldronInteraction> f_175606_ = m_175617_(), f_175607_ = m_175617_(), f_175608_ = m_175617_();
    InteractionResult m_175710_(BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, ItemStack st);

    static Map<Item, CauldronInteraction> m_175617_() {
        return new HashMap<>() {
            @Override public CauldronInteraction get(Object k) { CauldronInteraction c = super.get(k); return c != null ? c : (s, l, p, pl, h, st) -> InteractionResult.PASS; }
        };
    }
    static InteractionResult m_175635_(BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, ItemStack empty, ItemStack filled, Predicate<BlockState> full, SoundEvent sound) {
        if (!full.test(s)) return InteractionResult.PASS;
        // Unlike Minecraft, this branch awards no cauldron-use or item-used statistics and emits
        // no fluid-pickup game event.
        if (!l.f_46443_) {
            pl.m_21008_(h, ItemUtils.m_41813_(empty, pl, filled));
            l.m_46597_(p, Blocks.f_50256_.m_49966_());
            l.m_5594_(null, p, sound, SoundSource.BLOCKS, 1, 1);
        }
        return InteractionResult.m_19078_(l.f_46443_);
    }
}
