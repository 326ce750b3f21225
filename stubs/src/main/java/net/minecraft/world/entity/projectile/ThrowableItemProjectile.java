// Stand-in for net.minecraft.world.entity.projectile.ThrowableItemProjectile: a thrown projectile shown as its default item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) { super(type, x, y, z, level); }

    protected abstract Item m_7881_();

    /**
     * Always a fresh default stack, whereas the game shows a custom item once one is set.
     */
    @Override public ItemStack m_7846_() { return new ItemStack(m_7881_()); }
}
