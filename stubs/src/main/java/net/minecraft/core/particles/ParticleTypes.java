// Stand-in for net.minecraft.core.particles.ParticleTypes: the vanilla particle kinds the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123748_ = new SimpleParticleType(false), f_123759_ = new SimpleParticleType(false),
        f_123760_ = new SimpleParticleType(false), f_123762_ = new SimpleParticleType(false);
}
