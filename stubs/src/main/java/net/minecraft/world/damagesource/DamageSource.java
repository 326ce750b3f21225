// Stand-in for net.minecraft.world.damagesource.DamageSource: the damage type (as a registry holder) of one hit.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

public class DamageSource {
    private final Holder<DamageType> type;
    public DamageSource(Holder<DamageType> type) { this.type = type; }
    public DamageType m_269415_() { return type.m_203334_(); }
    public String m_19385_() { return m_269415_().msgId(); }
    @Override public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
