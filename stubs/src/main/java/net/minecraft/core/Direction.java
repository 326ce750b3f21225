// Stand-in for net.minecraft.core.Direction: the six directions with their steps.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private final int dx, dy, dz;
    Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
    public int m_122429_() { return dx; }
    public int m_122430_() { return dy; }
    public int m_122431_() { return dz; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    /**
     * Here -1 gives EAST by floorMod; Minecraft's absolute remainder gives WEST.
     */
    public static Direction m_122407_(int i) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod(i, 4)]; }
    public static Direction m_122364_(double yRot) { return m_122407_((int) Math.floor(yRot / 90.0 + 0.5)); }
}
