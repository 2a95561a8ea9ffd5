/*
 * Static rules for spoken alerts: whether a POI may announce its distance at all, and how a raw
 * distance rounds to a step that has a voice file.
 */
package com.lordevia.sound;

import com.lordevia.application.Poi;
import com.rennorex.math.units.Distance;

public class AlertSound {


    /**
     * Steps: 3800 or more gives 4000; 3000 up to 3800 gives 3000; 1000 up to 3000 rounds to the
     * nearest 500 with halves up (1260 gives 1500); 100 up to 1000 rounds to the nearest 100 (640
     * gives 600); 75 up to 100 gives 100; anything lower, negative or NaN gives 50.
     */
    public static int getAlertDistanceBucket(double distance) {
        return Math.max(distance >= 3800.0D ? 4000 : (distance >= 3000.0D ? 3000 : (distance >= 1000.0D ? Math.round((float) distance / 1000.0F * 2.0F) * 500 : (distance >= 100.0D ? (int) (((double) Math.round((float) (distance / 100.0D)) + 0.5D) * 100.0D) - 50 : (distance >= 75.0D ? 100 : 50)))), 50);
    }

    public static boolean isAlertAllowed(Poi poi, double distance, String countryCode) {
        switch (poi) {
            case POI_REALTIME_TYPE_MOVING_RISK_ZONE:
            case POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA:
            case POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY:
                return false;
            default:
                if (!"GB".equalsIgnoreCase(countryCode) && !"US".equalsIgnoreCase(countryCode)) {
                    return !(distance > 4500.0D);
                }

                // GB and US use a converted distance with their own limit
                return !((double) Distance.toImperialUnit((float) distance) > 2350.0D);
        }
    }
}
