// Stand-in for net.minecraft.world.effect.MobEffectInstance: an effect with duration (-1 = infinite) and amplifier that counts down.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier;
    }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffectInstance o) { this(o.effect, o.duration, o.amplifier); }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean m_267577_() { return duration == -1; }
    /** Takes the stronger, or for the same amplifier the longer, of the two; true when it changed. */
    public boolean m_19558_(MobEffectInstance o) {
        boolean longer = !m_267577_() && (o.m_267577_() || o.duration > duration);
        if (o.amplifier > amplifier || o.amplifier == amplifier && longer) { amplifier = o.amplifier; duration = o.duration; return true; }
        return false;
    }
    /** One tick: applies the effect when its tick is due and counts down; false once the duration has run out. */
    public boolean m_19552_(LivingEntity e, Runnable onUpdate) {
        if (duration != 0) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(e, amplifier);
            if (duration > 0) duration--;
        }
        return duration != 0;
    }
    @Override public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
