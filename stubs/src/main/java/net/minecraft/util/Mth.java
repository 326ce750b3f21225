// Stand-in for net.minecraft.util.Mth: small math helpers.
package net.minecraft.util;

public class Mth {
    public static double m_14008_(double v, double lo, double hi) { return v < lo ? lo : Math.min(v, hi); }
    public static int m_14045_(int v, int lo, int hi) { return Math.min(Math.max(v, lo), hi); }
}
