// Stand-in for net.minecraft.world.level.block.SoundType: block sound set constants (kept only as identities).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType(), f_56739_ = new SoundType(), f_56742_ = new SoundType(),
        f_56743_ = new SoundType(), f_56750_ = new SoundType(), f_279557_ = new SoundType();
}
