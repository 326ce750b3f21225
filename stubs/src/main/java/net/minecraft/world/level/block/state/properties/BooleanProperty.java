// Stand-in for net.minecraft.world.level.block.state.properties.BooleanProperty: a false/true property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    /**
     * Lists false first; Minecraft lists true first.
     */
    protected BooleanProperty(String name) { super(name, List.of(false, true)); }
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
}
