package physiology.capability;

/**
 * Capability interface for urine and stool stats
 * 尿液和粪便数值的能力接口
 */
public interface IPhysiologyStats {

    /**
     * Get current urine level
     * @return urine level (0-50)
     */
    float getUrine();

    /**
     * Get current stool level
     * @return stool level (0-50)
     */
    float getStool();

    /**
     * Set urine level
     * @param value urine value to set
     */
    void setUrine(float value);

    /**
     * Set stool level
     * @param value stool value to set
     */
    void setStool(float value);

    /**
     * Add urine
     * @param delta urine to add
     */
    void addUrine(float delta);

    /**
     * Add stool
     * @param delta stool to add
     */
    void addStool(float delta);

    /**
     * Get maximum urine value
     * @return max urine (50)
     */
    float getMaxUrine();

    /**
     * Get maximum stool value
     * @return max stool (50)
     */
    float getMaxStool();
}
