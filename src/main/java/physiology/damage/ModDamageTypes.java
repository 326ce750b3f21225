/*
 * Holds a damage type key and turns it into damage sources by resolving it against a level's
 * registries.
 */
package physiology.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

import physiology.Physiology;

public final class ModDamageTypes {

    public static final ResourceKey<DamageType> ROUGH_CLEAN =
            ResourceKey.m_135785_(Registries.f_268580_, Physiology.prefix("rough_clean"));

    private ModDamageTypes() {}

    /**
     * Looks up ROUGH_CLEAN in the given level's registries on every call and wraps the result in a
     * new source.
     */
    public static DamageSource roughClean(Level level) {
        return new DamageSource(level
                .m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(ROUGH_CLEAN));
    }
}
