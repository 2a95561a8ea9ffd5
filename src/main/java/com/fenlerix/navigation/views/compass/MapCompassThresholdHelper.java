package com.fenlerix.navigation.views.compass;

/**
 * Buckets a speed into 10, 30, 50 or 80; 25 gives 30 and 51 gives 80. Only -1 is special; other
 * negative values fall into 10.
 */
public class MapCompassThresholdHelper {

    /**
     * Converts speed to thresholds : 10, 30, 50, 80
     * @param speed the speed provided by location service, or -1 if not available
     * @return one of 10, 30, 50, 80, or -1 if the speed is -1
     */
    public static int toSpeedThreshold(int speed) {
        if (speed == -1) {
            return -1;
        }

        if (speed <= 10) {
            return 10;
        }

        if (speed <= 30) {
            return 30;
        }

        if (speed <= 50) {
            return 50;
        }

        return 80;
    }
}
