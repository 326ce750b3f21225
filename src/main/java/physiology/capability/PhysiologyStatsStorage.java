/*
 * Stores the same clamped urine and stool levels as PhysiologyStats and adds saving to a
 * CompoundTag under the keys urine and stool. Loading reads the same keys back.
 */
package physiology.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * NBT storage for physiology stats
 * 生理数值的NBT存储
 */
public class PhysiologyStatsStorage implements IPhysiologyStats, INBTSerializable<CompoundTag> {

    private float urine = 0;
    private float stool = 0;
    private static final float MAX = 50;

    @Override
    public float getUrine() {
        return urine;
    }

    @Override
    public float getStool() {
        return stool;
    }

    @Override
    public void setUrine(float value) {
        this.urine = Math.min(MAX, Math.max(0, value));
    }

    @Override
    public void setStool(float value) {
        this.stool = Math.min(MAX, Math.max(0, value));
    }

    @Override
    public void addUrine(float delta) {
        // For example, with urine at 45, adding 10 gives 55, which the setter clamps to 50.
        setUrine(this.urine + delta);
    }

    @Override
    public void addStool(float delta) {
        setStool(this.stool + delta);
    }

    @Override
    public float getMaxUrine() {
        return MAX;
    }

    @Override
    public float getMaxStool() {
        return MAX;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("urine", urine);
        tag.m_128350_("stool", stool);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Loading goes through the setters, so a saved value outside 0 to 50 is clamped on the way
        // in.
        setUrine(tag.m_128457_("urine"));
        setStool(tag.m_128457_("stool"));
    }
}
