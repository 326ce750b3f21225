/*
 * A thrown poop, shown as the poop item. A living entity it hits gets nausea, and the projectile
 * is removed on the server when it hits anything.
 */
package physiology.entity;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import physiology.init.ModBlocks;
import physiology.init.ModEntities;

public class PoopProjectile extends ThrowableItemProjectile {

    public PoopProjectile(EntityType<? extends PoopProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * This form fixes the type to POOP_PROJECTILE and sets the start position, and the dispenser
     * behavior uses it. The type-and-level form serves creation through the entity type.
     */
    public PoopProjectile(Level level, double x, double y, double z) {
        super(ModEntities.POOP_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return ModBlocks.POOP_ITEM.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // 反胃，与便便药水相同的效果（15秒）
        if (result.m_82443_() instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 0));
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The discard runs only when f_46443_ is false, which limits removal to the server copy of
        // the level.
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }
}
