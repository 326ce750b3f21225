// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties: shared vanilla properties.
package net.minecraft.world.level.block.state.properties;

import static net.minecraft.core.Direction.*;

public class BlockStateProperties {
    /**
     * The six directions come in a different order from the game's, which follows the Direction
     * enum.
     */
    public static final DirectionProperty f_61372_ = DirectionProperty.m_156949_("facing", NORTH, EAST, SOUTH, WEST, UP, DOWN);
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156949_("facing", NORTH, EAST, SOUTH, WEST);
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final BooleanProperty f_61433_ = BooleanProperty.m_61465_("eye");
    public static final IntegerProperty f_61418_ = IntegerProperty.m_61631_("level", 1, 3);
    public static final IntegerProperty f_61419_ = IntegerProperty.m_61631_("level", 0, 8);
    public static final IntegerProperty f_61407_ = IntegerProperty.m_61631_("age", 0, 3);
    public static final IntegerProperty f_61409_ = IntegerProperty.m_61631_("age", 0, 7);
}
