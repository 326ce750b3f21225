/*
 * A harmful mob effect that lowers Attributes.f_22279_ with a MULTIPLY_TOTAL modifier and whose
 * per-tick hooks do nothing.
 */
package physiology.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StenchEffect extends MobEffect {

    private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("c1d2e3f4-5a6b-7c8d-9e0f-1a2b3c4d5e6f");

    public StenchEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B4513);
        // A negative amount shrinks the final value: -0.15 gives a factor of 0.85, so 0.1 becomes
        // 0.085.
        m_19472_(Attributes.f_22279_, SPEED_MODIFIER_UUID.toString(), -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True for any duration and amplifier, but m_6742_ is empty.
        return true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // no-op
    }
}
