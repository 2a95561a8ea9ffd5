/*
 * Holds a fixed scale from 0 to 50 with midpoint 25, plus two caller-supplied thresholds.
 */
package app.thresholds;

public final class VolumeThresholds {
    private final int minValue;
    private final int midValue;
    private final int maxValue;
    private final int lowThreshold;
    private final int highThreshold;

    /**
     * The scale values are the same for every instance. The thresholds are stored as given, with
     * no check that they fall within 0 to 50 or that low is below high.
     */
    public VolumeThresholds(final int lowThreshold, final int highThreshold) {
        this.minValue = 0;
        this.midValue = 25;
        this.maxValue = 50;
        this.lowThreshold = lowThreshold;
        this.highThreshold = highThreshold;
    }

    public final int getHighThreshold() {
        return highThreshold;
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public final int getMidValue() {
        return midValue;
    }

    public final int getMinValue() {
        return minValue;
    }

    public final int getLowThreshold() {
        return lowThreshold;
    }
}
