/*
 * The yellow particle: a small drop that falls under light gravity and fades out over its short
 * life. Provider picks its sprite from the registered sprite set.
 */
package physiology.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class YellowParticle extends TextureSheetParticle {

    protected YellowParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        super(level, x, y, z, dx, dy, dz);
        this.f_107226_ = 0.6F;
        // f_107225_ is the divisor used in m_5989_, so the 20 set here decides how many steps the
        // fade takes to reach zero.
        this.f_107225_ = 20;
        this.m_6569_(0.5F);
    }

    @Override
    public void m_5989_() {
        // The value below is worked out after the superclass step, and the cast makes it float
        // division. With f_107225_ at 20, an f_107224_ of 5 gives 0.75, 10 gives 0.5 and 20 gives
        // 0.
        super.m_5989_();
        // 随寿命淡出
        this.f_107230_ = 1.0F - (float) this.f_107224_ / this.f_107225_;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            YellowParticle particle = new YellowParticle(level, x, y, z, dx, dy, dz);
            // Each new particle gets its sprite from the set handed to this provider before the
            // particle is returned.
            particle.m_108335_(this.sprites);
            return particle;
        }
    }
}
