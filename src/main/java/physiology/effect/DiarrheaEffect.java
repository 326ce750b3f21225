/*
 * A harmful mob effect with a fixed colour whose hooks do nothing.
 */
package physiology.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DiarrheaEffect extends MobEffect {

    public DiarrheaEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B4513);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True for every duration and amplifier, while m_6742_ below has an empty body.
        return true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // no-op
    }
}
