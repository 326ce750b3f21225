// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance: base value plus modifiers, computed as the game does.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    public AttributeInstance(Attribute attribute) { base = attribute.m_22082_(); }
    public void m_22100_(double v) { base = v; }
    public void m_22125_(AttributeModifier m) { modifiers.put(m.m_22209_(), m); }
    public void m_22120_(UUID id) { modifiers.remove(id); }
    public double m_22135_() {
        double v = base;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) v += m.m_22218_();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) r += v * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) r *= 1 + m.m_22218_();
        // The result is not clamped to the attribute's range, unlike the game's ranged attributes,
        // so max health can fall below 1.
        return r;
    }
}
