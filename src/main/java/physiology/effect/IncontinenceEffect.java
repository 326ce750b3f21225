/*
 * A harmful mob effect with its own colour and modifier UUID that raises Attributes.f_22279_ by
 * the same 0.2 MULTIPLY_TOTAL as FecalIncontinenceEffect.
 */
package physiology.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class IncontinenceEffect extends MobEffect {

    /**
     * Fixed string, so every instance of this effect uses one modifier id.
     */
    public static final UUID SPEED_MODIFIER_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");

    public IncontinenceEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFAA00);
        m_19472_(Attributes.f_22279_, SPEED_MODIFIER_UUID.toString(), 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
