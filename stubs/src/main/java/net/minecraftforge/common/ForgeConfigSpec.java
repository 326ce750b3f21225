// Stand-in for net.minecraftforge.common.ForgeConfigSpec: typed config values with defaults and ranges, kept in a night-config TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;
    private Path file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    public void load(Path path) {
        file = path;
        com.electronwill.nightconfig.core.Config.setInsertionOrderPreserved(true);
        config = Files.exists(path) ? new TomlParser().parse(path, FileNotFoundAction.THROW_ERROR) : TomlFormat.newConfig();
        for (ConfigValue<?> v : values) {
            // Resets any invalid value to the default, while Forge clamps an out-of-range number
            // of the right type to the nearest bound.
            if (!v.valid.test(config.get(v.path))) config.set(v.path, v.def);
            config.setComment(v.path, v.comment);
        }
        // Always rewrites the file, while Forge saves only after correcting values.
        save();
    }

    public void save() {
        try { Files.createDirectories(file.getParent()); } catch (Exception e) { throw new RuntimeException(e); }
        new TomlWriter().write(config, file, WritingMode.REPLACE);
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> prefix = new ArrayList<>();
        private String comment = "";

        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        /**
         * Ignores the key, which Forge keeps for config screens.
         */
        public Builder translation(String key) { return this; }
        /**
         * Keeps the string as one level, while Forge splits a dotted path like a.b into two.
         */
        public Builder push(String path) { prefix.add(path); return this; }
        public Builder pop() { prefix.remove(prefix.size() - 1); return this; }

        private <V extends ConfigValue<?>> V add(V v, String path, String extra) {
            List<String> p = new ArrayList<>(prefix);
            p.add(path);
            v.path = p;
            v.comment = comment.isEmpty() ? extra : comment + "\n" + extra;
            comment = "";
            values.add(v);
            return v;
        }
        public <T> ConfigValue<T> define(String path, T def) { return add(new ConfigValue<>(def, o -> o != null && def.getClass().isInstance(o)), path, ""); }
        public BooleanValue define(String path, boolean def) { return add(new BooleanValue(def), path, ""); }
        public IntValue defineInRange(String path, int def, int min, int max) { return add(new IntValue(def, min, max), path, "Range: " + min + " ~ " + max); }
        public DoubleValue defineInRange(String path, double def, double min, double max) { return add(new DoubleValue(def, min, max), path, "Range: " + min + " ~ " + max); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T o = consumer.apply(this);
            return Pair.of(o, build());
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T def;
        private final Predicate<Object> valid;
        List<String> path;
        String comment;
        ForgeConfigSpec spec;

        ConfigValue(T def, Predicate<Object> valid) { this.def = def; this.valid = valid; }
        public T getDefault() { return def; }
        protected T convert(Object raw) { @SuppressWarnings("unchecked") T t = (T) raw; return t; }
        @Override public T get() { return spec == null || spec.config == null ? def : convert(spec.config.get(path)); }
        public void set(T value) { spec.config.set(path, value); }
        public void save() { spec.save(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean def) { super(def, o -> o instanceof Boolean); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        /**
         * Accepts any Number and truncates it, so 2.9 reads as 2, while Forge requires an Integer.
         */
        IntValue(int def, int min, int max) { super(def, o -> o instanceof Number n && n.intValue() >= min && n.intValue() <= max); }
        @Override protected Integer convert(Object raw) { return ((Number) raw).intValue(); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double def, double min, double max) { super(def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max); }
        @Override protected Double convert(Object raw) { return ((Number) raw).doubleValue(); }
    }
}
