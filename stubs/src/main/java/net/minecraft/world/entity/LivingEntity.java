// Stand-in for net.minecraft.world.entity.LivingEntity: health, effects with countdown, equipment, item use and attributes.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useRemaining;
    public DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute a) { return attributes.computeIfAbsent(a, AttributeInstance::new); }
    public double m_21133_(Attribute a) { return m_21051_(a).m_22135_(); }
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_() || m_9236_().f_46443_) return false;
        lastDamageSource = source;
        // Damage comes straight off health here, with no armour, invulnerability time, death
        // handling or Forge attack and hurt events, all of which the game applies.
        m_21153_(health - amount);
        return true;
    }

    @Override public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        tickEffects();
        // No LivingEntityUseItemEvent.Tick is posted while the use counts down, unlike Forge.
        if (!useItem.m_41619_() && --useRemaining <= 0 && !m_9236_().f_46443_) m_8095_();
    }

    // Effects
    public boolean m_7292_(MobEffectInstance e) { return m_147207_(e, null); }
    public boolean m_147207_(MobEffectInstance e, Entity source) {
        MobEffectInstance old = effects.get(e.m_19544_());
        // No canBeAffected check runs first, so every effect is accepted, where the game turns
        // some away before this event.
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, e, source));
        if (old == null) { effects.put(e.m_19544_(), e); e.m_19544_().applyModifiers(this, e.m_19564_(), true); return true; }
        if (!old.m_19558_(e)) return false;
        old.m_19544_().applyModifiers(this, old.m_19564_(), true);
        return true;
    }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    /** Fires Remove while the effect is still on, as Forge does, then takes it out; a cancel keeps it. */
    public boolean m_21195_(MobEffect e) {
        if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, e))) return false;
        MobEffectInstance i = effects.remove(e);
        if (i == null) return false;
        e.applyModifiers(this, i.m_19564_(), false);
        return true;
    }
    /** Removes each effect as m_21195_ does (Remove first, a cancel keeps it); true when any was taken out. */
    public boolean m_21219_() {
        boolean any = false;
        for (MobEffect e : new ArrayList<>(effects.keySet())) any |= m_21195_(e);
        return any;
    }
    protected void tickEffects() {
        for (MobEffectInstance i : new ArrayList<>(effects.values())) {
            if (effects.get(i.m_19544_()) != i || i.m_19552_(this, () -> {}) || m_9236_().f_46443_) continue;
            if (!MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, i)) && effects.remove(i.m_19544_(), i))
                i.m_19544_().applyModifiers(this, i.m_19564_(), false);
        }
    }

    // Equipment and hands
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    /**
     * Empty here, whereas the game starts the arm-swing animation.
     */
    public void m_21190_(InteractionHand hand) {}

    // Item use: counts down the item's use duration each tick, then finishes as the game does.
    public void m_6672_(InteractionHand hand) {
        ItemStack s = m_21120_(hand);
        if (s.m_41619_() || m_6117_()) return;
        // No LivingEntityUseItemEvent.Start is posted, so listeners cannot change or cancel the
        // duration as they can in Forge.
        useItem = s; usedHand = hand; useRemaining = s.m_41779_();
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public void m_5810_() { useItem = ItemStack.f_41583_; useRemaining = 0; }
    /** Finishes the item in use now: the item's finishUsingItem, then LivingEntityUseItemEvent.Finish; the result goes back in the hand. */
    public void m_8095_() {
        if (useItem.m_41619_()) return;
        ItemStack used = useItem, copy = used.m_41777_();
        ItemStack result = used.m_41671_(m_9236_(), this);
        LivingEntityUseItemEvent.Finish ev = new LivingEntityUseItemEvent.Finish(this, copy, useRemaining, result);
        MinecraftForge.EVENT_BUS.post(ev);
        result = ev.getResultStack();
        m_5810_();
        if (result != used || used.m_41619_()) m_21008_(usedHand, result);
    }

    // Eating: food data for players, shrinking unless creative.
    public ItemStack m_5584_(Level level, ItemStack stack) {
        // Only shrinks the stack, whereas the game also plays the eating sound and applies the
        // food's effects.
        if (stack.m_41720_().getFoodProperties(stack, this) != null && !(this instanceof Player p && p.m_7500_())) stack.m_41774_(1);
        return stack;
    }
}
