// Stand-in for net.minecraft.world.level.block.state.properties.IntegerProperty: an int property over min..max.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.*;

public class IntegerProperty extends Property<Integer> {
    /**
     * No bound checks, unlike Minecraft.
     */
    protected IntegerProperty(String name, int min, int max) { super(name, IntStream.rangeClosed(min, max).boxed().collect(Collectors.toList())); }
    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }
}
