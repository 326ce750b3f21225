// Stand-in for net.minecraft.world.phys.shapes.CollisionContext: who is asking for a shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() { return new CollisionContext() {}; }
}
