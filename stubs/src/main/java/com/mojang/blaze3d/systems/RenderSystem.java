// Stand-in for com.mojang.blaze3d.systems.RenderSystem: render state switches, no-ops without GL.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
    public static void disableBlend() {}
}
