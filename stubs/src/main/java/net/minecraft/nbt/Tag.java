// Stand-in for net.minecraft.nbt.Tag: an NBT value that is a compound or a list (primitives live boxed inside CompoundTag).
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
}
