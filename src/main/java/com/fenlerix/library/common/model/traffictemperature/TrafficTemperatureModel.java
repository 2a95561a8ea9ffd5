package com.fenlerix.library.common.model.traffictemperature;

/**
 * This class contains traffic temperatures 3 orientations(front, left, right)
 * The temperatures are expected as number between 0 to 100 except for INVALID_VALUE = -1
 */
public class TrafficTemperatureModel {
    /**
     * Trend codes run 0 to 2 in order from improving to worsening traffic, so a trend can be
     * compared against TREND_EQUAL.
     */
    public static final int INVALID_VALUE = -1;

    public static final int TREND_DESC= 0;
    public static final int TREND_EQUAL = 1;
    public static final int TREND_ASC = 2;

    public static final int TEMPERATURE_MIN = 0;
    public static final int TEMPERATURE_MAX = 100;

    private final int frontTemperature;
    private final int leftTemperature;
    private final int rightTemperature;
    private final int trend;

    /**
     * Values are stored exactly as given. Nothing here checks the 0 to 100 range or the trend
     * codes, so callers must pass INVALID_VALUE for a missing side.
     */
    public TrafficTemperatureModel(int frontTemperature, int leftTemperature, int rightTemperature, int trend) {
        this.frontTemperature = frontTemperature;
        this.leftTemperature = leftTemperature;
        this.rightTemperature = rightTemperature;
        this.trend = trend;
    }

    /**
     * Return traffic temperature for vehicle front with value between 0 to 100 or INVALID_VALUE if not available
     */
    public int getFrontTemperature() {
        return frontTemperature;
    }

    /**
     * Return traffic temperature for vehicle left side with value between 0 to 100 or INVALID_VALUE if not available
     */
    public int getLeftTemperature() {
        return leftTemperature;
    }

    /**
     * Return traffic temperature for vehicle right side with value between 0 to 100 or INVALID_VALUE if not available
     */
    public int getRightTemperature() {
        return rightTemperature;
    }

    /**
     *
     * @return Traffic temperature trend with value
     * TREND_DESC<1 : traffic is getting better
     * TREND_EQUAL=1 : traffic is steady
     * TREND_ASC>1 : traffic is getting worse
     */
    public int getTrend() {
        return trend;
    }

}
