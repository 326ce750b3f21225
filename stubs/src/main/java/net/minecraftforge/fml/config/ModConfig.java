// Stand-in for net.minecraftforge.fml.config.ModConfig: a mod's config spec bound to its TOML file under <runDir>/config.
package net.minecraftforge.fml.config;

import java.nio.file.*;
import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER; public String extension() { return name().toLowerCase(Locale.ROOT); } }
    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container) {
        this.spec = spec;
        this.fileName = container.getModId() + "-" + type.extension() + ".toml";
    }
    /**
     * Unlike Forge, which keeps SERVER configs in each world's serverconfig folder, every config
     * type lands under config here.
     */
    public Path getFullPath() { return Paths.get(System.getProperty("standin.runDir", "run"), "config", fileName); }
    public void load() { spec.load(getFullPath()); }
}
