/*
 * Maps a km/h value to one of four brackets, and each bracket to a map zoom level, with closer
 * zoom for lower values.
 */
package com.fenlerix.android.view.main.page.expert.component;

public class MapCompassThresholdHelper {
    public MapCompassThresholdHelper() {
    }

    public static int snapToSpeedBracket(int speedLimit) {
        // -1 means no value and passes through unchanged. For example, 0 gives 10, 42 gives 50 and
        // 120 gives 80.
        if(speedLimit == -1) {
            return -1;
        } else if(speedLimit <= 10) {
            return 10;
        } else if(speedLimit <= 30) {
            return 30;
        } else if(speedLimit <= 50) {
            return 50;
        } else {
            return 80;
        }
    }

    /**
     * Bracket -1 shares zoom 16 with bracket 50. Any value that snapToSpeedBracket does not
     * produce returns -1.
     */
    public static int zoomForBracket(int bracket) {
        switch (bracket) {
            case 10:
                return 18;
            case 30:
                return 17;
            case 50:
            case -1:
                return 16;
            case 80:
                return 15;
        }
        return -1;
    }
}
