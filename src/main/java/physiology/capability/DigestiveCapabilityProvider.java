/*
 * Attached to each animal: holds its own DigestiveCapabilityStorage, hands it out for
 * ModCapabilities.DIGESTION, and saves and loads it with the entity.
 */
package physiology.capability;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Each provider instance owns exactly one storage, and the capability lookup, the saving and the
 * loading below all act on that same object.
 */
public class DigestiveCapabilityProvider implements ICapabilitySerializable<CompoundTag> {

    private final DigestiveCapabilityStorage storage = new DigestiveCapabilityStorage();
    /**
     * The optional is built once around the existing storage, so every DIGESTION lookup hands out
     * that one instance instead of a new one.
     */
    private final LazyOptional<IDigestiveCapability> lazy = LazyOptional.of(() -> storage);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored, and any capability other than DIGESTION gets an empty
        // optional.
        return cap == ModCapabilities.DIGESTION ? lazy.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return storage.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        storage.deserializeNBT(tag);
    }
}
