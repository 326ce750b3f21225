/*
 * Keeps urine and stool levels, each held between 0 and 50 by its setter. The add methods go
 * through the setters, so a sum outside the range is cut back to the nearest bound.
 */
package physiology.capability;

/**
 * Default implementation of physiology stats
 * 默认实现的生理数值
 */
public class PhysiologyStats implements IPhysiologyStats {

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
        // For example, a value of 62 becomes 50 and a value of -3 becomes 0.
        this.urine = Math.min(MAX, Math.max(0, value));
    }

    @Override
    public void setStool(float value) {
        this.stool = Math.min(MAX, Math.max(0, value));
    }

    @Override
    public void addUrine(float delta) {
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
}
