// Stand-in for net.minecraft.world.level.entity.LevelEntityGetter: access to all entities of a level.
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T> {
    Iterable<T> m_142273_();
}
