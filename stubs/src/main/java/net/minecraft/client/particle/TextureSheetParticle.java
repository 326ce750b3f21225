// Stand-in for net.minecraft.client.particle.TextureSheetParticle: a flat particle showing one sprite of its set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite f_108321_;
    protected float f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) { super(level, x, y, z, dx, dy, dz); }

    /** scale: grows the drawn quad */
    public Particle m_6569_(float scale) {
        f_107663_ *= scale;
        return this;
    }

    /** pickSprite: a random one of the set */
    protected void m_108335_(SpriteSet sprites) { f_108321_ = sprites.m_213979_(f_107223_); }

    /** Host: the sprite shown. */
    public TextureAtlasSprite sprite() { return f_108321_; }
}
