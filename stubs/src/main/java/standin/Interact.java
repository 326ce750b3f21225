// Stand-in for standin.Interact (host helpers): a player using an item, using it on a block or a living entity, finishing its use, and breaking a block, as the game does.
package standin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public final class Interact {
    private Interact() {}

    /** Right-click in the air: RightClickItem, then the item's use; the resulting stack goes back in the hand. */
    public static InteractionResult useItem(Player p, InteractionHand hand) {
        if (p.m_5833_()) return InteractionResult.PASS;
        PlayerInteractEvent.RightClickItem ev = new PlayerInteractEvent.RightClickItem(p, hand);
        if (MinecraftForge.EVENT_BUS.post(ev)) return ev.getCancellationResult();
        ItemStack stack = p.m_21120_(hand);
        if (stack.m_41619_()) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> r = stack.m_41682_(p.m_9236_(), p, hand);
        ItemStack out = r.m_19095_();
        if (out != stack || out.m_41619_()) p.m_21008_(hand, out.m_41619_() ? ItemStack.f_41583_ : out);
        return r.m_19089_();
    }

    /** Right-click on a block face (the player turns to look at it): the block's use (skipped when sneaking with something in hand), then the item's useOn; a pass falls back to useItem. */
    public static InteractionResult useItemOn(Player p, InteractionHand hand, BlockPos pos, Direction face) {
        Level level = p.m_9236_();
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos).m_82520_(face.m_122429_() * .5, face.m_122430_() * .5, face.m_122431_() * .5), face, pos, false);
        Vec3 d = hit.m_82450_().m_82520_(-p.m_20185_(), -p.m_20188_(), -p.m_20189_());
        p.m_146922_((float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
        p.m_146926_((float) Math.toDegrees(Math.atan2(-d.f_82480_, Math.hypot(d.f_82479_, d.f_82481_))));
        boolean holding = !p.m_21205_().m_41619_() || !p.m_21206_().m_41619_();
        if (p.m_5833_()) return InteractionResult.PASS;
        if (!(p.m_6144_() && holding)) {
            InteractionResult r = level.m_8055_(pos).m_60664_(level, p, hand, hit);
            if (r.m_19077_()) return r;
        }
        ItemStack stack = p.m_21120_(hand);
        if (!stack.m_41619_()) {
            int count = stack.m_41613_();
            InteractionResult r = stack.m_41661_(new UseOnContext(p, hand, hit));
            if (p.m_7500_()) stack.m_41764_(count);
            if (r != InteractionResult.PASS) return r;
        }
        return useItem(p, hand);
    }

    /** Right-click on a living entity with the item in hand (the item's interactLivingEntity). */
    public static InteractionResult useItemOnEntity(Player p, InteractionHand hand, LivingEntity target) {
        ItemStack stack = p.m_21120_(hand);
        InteractionResult r = stack.m_41647_(p, target, hand);
        if (stack.m_41619_()) p.m_21008_(hand, ItemStack.f_41583_);
        return r;
    }

    /** Starts using the held item and completes it at once (eat/drink); returns what is then in the hand. */
    public static ItemStack finishUsingItem(Player p, InteractionHand hand) {
        p.m_6672_(hand);
        p.m_8095_();
        return p.m_21120_(hand);
    }

    /** A player breaking a block: BreakEvent; unless cancelled the block's playerWillDestroy, removal and (not in creative, and only with a correct tool where the block requires one) its drops. */
    public static boolean breakBlock(ServerPlayer p, BlockPos pos) {
        Level level = p.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, p))) return false;
        var be = level.m_7702_(pos);
        state.m_60734_().m_5707_(level, pos, state, p);
        boolean removed = level.m_7471_(pos, false);
        if (removed && !p.m_7500_() && (!state.m_60834_() || p.m_21205_().m_41735_(state))) state.m_60734_().m_6240_(level, p, pos, state, be, p.m_21205_().m_41777_());
        return removed;
    }
}
