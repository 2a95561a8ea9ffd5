/*
 * Orders forecast alerts by distance in meters, largest first, through one shared raw Comparator
 * instance.
 */
package app.map.markers;

import forecast.ForecastAlert;

import java.util.Comparator;

public final class SizeDescendingComparator implements Comparator {
    public static final SizeDescendingComparator INSTANCE = new SizeDescendingComparator();

    private SizeDescendingComparator() {}

    @Override
    public int compare(Object alert1, Object alert2) {
        ForecastAlert a1 = (ForecastAlert) alert1;
        ForecastAlert a2 = (ForecastAlert) alert2;
        // Returns -1 when the first alert is farther, so 800 m sorts before 300 m; equal distances
        // give 0, and a non-alert argument fails the cast.
        return a1.getDistance().getMeters() > a2.getDistance().getMeters() ? -1
                : (a1.getDistance().getMeters() < a2.getDistance().getMeters() ? 1 : 0);
    }
}
