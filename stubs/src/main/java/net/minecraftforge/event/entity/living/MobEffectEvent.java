// Stand-in for net.minecraftforge.event.entity.living.MobEffectEvent: effect added / expired / removed events.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

public class MobEffectEvent extends LivingEvent {
    @Nullable protected final MobEffectInstance effectInstance;

    public MobEffectEvent(LivingEntity living, @Nullable MobEffectInstance effectInstance) { super(living); this.effectInstance = effectInstance; }
    @Nullable public MobEffectInstance getEffectInstance() { return effectInstance; }

    @Cancelable
    public static class Remove extends MobEffectEvent {
        public Remove(LivingEntity living, MobEffect effect) { super(living, living.m_21124_(effect)); }
        public Remove(LivingEntity living, MobEffectInstance instance) { super(living, instance); }
    }

    public static class Added extends MobEffectEvent {
        /**
         * The old instance and source are dropped in this stub, while Forge's Added keeps them for
         * getOldEffectInstance and getEffectSource.
         */
        public Added(LivingEntity living, @Nullable MobEffectInstance oldInstance, MobEffectInstance newInstance, @Nullable Entity source) { super(living, newInstance); }
    }

    public static class Expired extends MobEffectEvent {
        public Expired(LivingEntity living, MobEffectInstance instance) { super(living, instance); }
    }
}
