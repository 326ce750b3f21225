// Stand-in for net.minecraft.world.level.material.MapColor: map colour constants (kept only as identities).
package net.minecraft.world.level.material;

public class MapColor {
    /**
     * Constants act as identities only; unlike the game's, they hold no id or colour value.
     */
    public static final MapColor f_283825_ = new MapColor(), f_283947_ = new MapColor(), f_283906_ = new MapColor(),
        f_283757_ = new MapColor(), f_283812_ = new MapColor(), f_283821_ = new MapColor(), f_283927_ = new MapColor(), f_283750_ = new MapColor(),
        f_283931_ = new MapColor(), f_283818_ = new MapColor(), f_283743_ = new MapColor(), f_283748_ = new MapColor(), f_283765_ = new MapColor(),
        f_283832_ = new MapColor();
}
