// Stand-in for net.minecraft.client.particle.ParticleRenderType: how a particle would be drawn (named constants only).
package net.minecraft.client.particle;

public interface ParticleRenderType {
    String name();

    ParticleRenderType f_107431_ = () -> "PARTICLE_SHEET_TRANSLUCENT";
}
