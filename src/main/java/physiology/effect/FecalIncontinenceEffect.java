/*
 * A harmful mob effect that attaches a 0.2 MULTIPLY_TOTAL modifier to Attributes.f_22279_ while
 * active.
 */
package physiology.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FecalIncontinenceEffect extends MobEffect {

    public static final UUID SPEED_MODIFIER_UUID = UUID.fromString("b1c2d3e4-f5a6-7890-abcd-ef1234567890");

    public FecalIncontinenceEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B4513);
        // MULTIPLY_TOTAL scales the final value by 1 + amount, so 0.2 turns 1.0 into 1.2; the UUID
        // differs from IncontinenceEffect's.
        m_19472_(Attributes.f_22279_, SPEED_MODIFIER_UUID.toString(), 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
