// Stand-in for net.minecraft.world.effect.MobEffect: the attribute modifiers applied while active.
package net.minecraft.world.effect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> modifiers = new HashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {}
    /**
     * Empty and never due here, so poison, hunger and the like act on no tick; Minecraft's base
     * class handles them.
     */
    public void m_6742_(LivingEntity entity, int amplifier) {}
    public boolean m_6584_(int duration, int amplifier) { return false; }
    public MobEffect m_19472_(Attribute a, String uuid, double amount, AttributeModifier.Operation op) {
        modifiers.put(a, new AttributeModifier(UUID.fromString(uuid), "effect", amount, op));
        return this;
    }
    /** Adds (amount x (amplifier + 1)) or removes this effect's modifiers on the entity. */
    public void applyModifiers(LivingEntity e, int amplifier, boolean add) {
        modifiers.forEach((a, m) -> {
            AttributeInstance i = e.m_21051_(a);
            i.m_22120_(m.m_22209_());
            if (add) i.m_22125_(new AttributeModifier(m.m_22209_(), m.m_22214_(), m.m_22218_() * (amplifier + 1), m.m_22217_()));
        });
    }
}
