// Stand-in for net.minecraft.world.item.BucketItem: a bucket; a filled one places its fluid's block where the player looks.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Properties properties) { super(properties); this.fluid = fluid; }
    public Fluid getFluid() { return fluid.get(); }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        Vec3 eye = new Vec3(player.m_20185_(), player.m_20188_(), player.m_20189_());
        BlockHitResult hit = level.m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20154_().m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // An empty bucket passes here, where the game picks up the targeted source fluid.
        if (getFluid() == Fluids.f_76191_ || hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        BlockPos pos = level.m_8055_(hit.m_82425_()).m_247087_() ? hit.m_82425_() : hit.m_82425_().m_121945_(hit.m_82434_());
        if (!level.m_8055_(pos).m_247087_()) return InteractionResultHolder.m_19100_(stack);
        // No waterlogging, sound or evaporation check here, unlike the game.
        level.m_7731_(pos, getFluid().m_76145_().m_76188_(), 11);
        return InteractionResultHolder.m_19092_(player.m_7500_() ? stack : new ItemStack(Items.f_42446_), level.f_46443_);
    }
}
