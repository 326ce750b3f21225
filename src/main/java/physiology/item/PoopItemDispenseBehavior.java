/*
 * Dispenser behavior that shoots a PoopProjectile out of the dispenser's face and uses up one
 * poop item.
 */
package physiology.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

import physiology.entity.PoopProjectile;

public class PoopItemDispenseBehavior extends DefaultDispenseItemBehavior {

    @Override
    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        ServerLevel level = source.m_7727_();
        Direction direction = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        // Spawned just outside the dispenser's face, at the centre of that side.
        BlockPos pos = source.m_7961_();
        double x = pos.m_123341_() + 0.5 + 0.7 * direction.m_122429_();
        double y = pos.m_123342_() + 0.5 + 0.7 * direction.m_122430_();
        double z = pos.m_123343_() + 0.5 + 0.7 * direction.m_122431_();

        PoopProjectile projectile = new PoopProjectile(level, x, y, z);
        projectile.m_6686_(direction.m_122429_(), direction.m_122430_() + 0.1F, direction.m_122431_(), 1.1F, 6.0F);
        level.m_7967_(projectile);
        stack.m_41774_(1);
        return stack;
    }
}
