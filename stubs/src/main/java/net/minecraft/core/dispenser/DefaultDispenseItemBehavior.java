// Stand-in for net.minecraft.core.dispenser.DefaultDispenseItemBehavior: ejects one item as an ItemEntity out of the dispenser's face.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    public final ItemStack m_6115_(BlockSource s, ItemStack st) {
        ItemStack r = m_7498_(s, st);
        m_6823_(s);
        return r;
    }
    protected ItemStack m_7498_(BlockSource s, ItemStack st) {
        m_123378_(s.m_7727_(), st.m_41620_(1), 6, s.m_6414_().m_61143_(DispenserBlock.f_52659_), DispenserBlock.m_52720_(s));
        return st;
    }
    public static void m_123378_(Level l, ItemStack st, int speed, Direction d, Position p) {
        ItemEntity e = new ItemEntity(l, p.m_7096_(), p.m_7098_() - (d.m_122430_() != 0 ? .125 : .15625), p.m_7094_(), st);
        double v = l.f_46441_.m_188500_() * .1 + .2;
        // Minecraft adds a random spread scaled by speed to each component; this stub ignores
        // speed and sets the mean velocity.
        e.m_20334_(d.m_122429_() * v, .2, d.m_122431_() * v);
        l.m_7967_(e);
    }
    protected void m_6823_(BlockSource s) { s.m_7727_().m_46796_(1000, s.m_7961_(), 0); }
}
