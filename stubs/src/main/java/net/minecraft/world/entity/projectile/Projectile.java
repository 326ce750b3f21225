// Stand-in for net.minecraft.world.entity.projectile.Projectile: an entity that is shot and reports the living entity or block it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double s = 0.0075 * inaccuracy;
        m_20256_(new Vec3(x, y, z).m_82541_().m_82520_(m_217043_().m_188583_() * s, m_217043_().m_188583_() * s, m_217043_().m_188583_() * s).m_82490_(velocity));
    }
    /**
     * Only living entities count here, whereas the game accepts any alive, pickable, non-spectator
     * entity.
     */
    protected boolean m_5603_(Entity e) { return e instanceof LivingEntity && e.m_6084_(); }
    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult e) m_5790_(e);
        else if (result instanceof BlockHitResult b) m_8060_(b);
    }
    protected void m_5790_(EntityHitResult result) {}
    protected void m_8060_(BlockHitResult result) {}
}
