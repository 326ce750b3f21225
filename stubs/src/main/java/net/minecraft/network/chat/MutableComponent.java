// Stand-in for net.minecraft.network.chat.MutableComponent: a component keeping its text or translation key, args and appended siblings.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.stream.Collectors;

public class MutableComponent implements Component {
    private final String text, key;
    private final Object[] args;

    MutableComponent(String text, String key, Object... args) { this.text = text; this.key = key; this.args = args; }
    @Override public String getString() {
        return text != null ? text : args.length == 0 ? key
                : key + " [" + Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).collect(Collectors.joining(", ")) + "]";
    }
    @Override public String toString() { return getString(); }
}
