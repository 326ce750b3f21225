// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType: a block entity kind (blocks create their entities themselves).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<BrewingStandBlockEntity> BREWING_STAND = new BlockEntityType<>(BrewingStandBlockEntity::new);
    public static final BlockEntityType<DispenserBlockEntity> DISPENSER = new BlockEntityType<>(DispenserBlockEntity::new);
    public static final BlockEntityType<HopperBlockEntity> HOPPER = new BlockEntityType<>(HopperBlockEntity::new);
    public static final BlockEntityType<BarrelBlockEntity> BARREL = new BlockEntityType<>(BarrelBlockEntity::new);
    public static final BlockEntityType<SmokerBlockEntity> SMOKER = new BlockEntityType<>(SmokerBlockEntity::new);
    /**
     * The factory is not kept, and Builder ignores its blocks, unlike Minecraft, whose type keeps
     * both to create and validate entities.
     */
    public BlockEntityType(BlockEntitySupplier<? extends T> factory) {}

    public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos p, BlockState s); }
    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private Builder(BlockEntitySupplier<? extends T> factory) { this.factory = factory; }
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> f, Block... blocks) { return new Builder<>(f); }
        public BlockEntityType<T> m_58966_(Object dataType) { return new BlockEntityType<>(factory); }
    }
}
