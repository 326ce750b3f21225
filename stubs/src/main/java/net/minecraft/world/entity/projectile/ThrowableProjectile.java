// Stand-in for net.minecraft.world.entity.projectile.ThrowableProjectile: flies straight with drag and gravity; the first block or entity on its path is hit.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    @Override public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_(), v = m_20184_(), to = from.m_82549_(v);
        HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        Entity target = null;
        for (Entity e : m_9236_().m_6249_(this, new AABB(from, to).m_82400_(0.3), this::m_5603_))
            if (target == null || e.m_20182_().m_82557_(from) < target.m_20182_().m_82557_(from)) target = e;
        if (target != null) hit = new EntityHitResult(target);
        // No ProjectileImpactEvent is posted before the hit, unlike Forge.
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (m_213877_()) return;
        m_146884_(to);
        // Drag stays 0.99 even in water, where the game uses 0.8.
        m_20256_(v.m_82490_(0.99).m_82520_(0, -0.03, 0));
    }
}
