// Stand-in for net.minecraftforge.fml.ModLoadingContext: the container of the mod being constructed; config and extension registration.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    ModContainer active;

    public static ModLoadingContext get() { return INSTANCE; }
    public ModContainer getActiveContainer() { return active; }
    public void setActiveContainer(ModContainer c) { active = c; }
    public String getActiveNamespace() { return active == null ? "minecraft" : active.getModId(); }
    /**
     * This stub reads the file at once, while Forge only records the config and reads it at a
     * later loading stage.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { new ModConfig(type, spec, active).load(); }
    public <T> void registerExtensionPoint(Class<? extends T> point, Supplier<T> extension) { active.registerExtensionPoint(point, extension); }
}
