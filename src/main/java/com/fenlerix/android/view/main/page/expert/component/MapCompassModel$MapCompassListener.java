/*
 * Callbacks that a compass model sends when speed, speed limit, position availability or GPS
 * availability changes.
 */
package com.fenlerix.android.view.main.page.expert.component;

public interface MapCompassModel$MapCompassListener {
    void onSpeedChanged();

    void onSpeedLimitChanged();

    void onPositionAvailabilityChanged();

    void onGpsAvailabilityChanged();
}
