// Stand-in for net.minecraft.world.phys.shapes.VoxelShape: a union of boxes in block-local coordinates.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    public final List<AABB> boxes;
    public VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
    public boolean contains(double x, double y, double z) { return boxes.stream().anyMatch(b -> b.m_82393_(x, y, z)); }
}
