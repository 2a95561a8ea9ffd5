/*
 * Turns the location service's night flag into a day/night mode: true maps to DARK and false to
 * BRIGHT. getDayNightMode polls the service for the flag. onNightModeChanged pushes the mapped
 * mode to the single registered listener. The other location callbacks are accepted and ignored.
 */
package com.fenlerix.android.icoyote.services.dayNight;

import android.support.annotation.NonNull;

import com.fenlerix.coyote.commons.Speed;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector;
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightMode;
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightModeChangedListener;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.location.LocationService.LocationServiceListener;
import com.fenlerix.coyote.services.position.Position;

/**
 * DayNightModeSelector implementation that selects day/night mode using simply
 * what the LocationService gives (simply a nighttime Boolean as parameter).
 */

public  class NoGpsDayNightModeSelector implements DayNightModeSelector,
        LocationServiceListener {

    private LocationService locationService;

    /**
     * Only one listener is held; setting another replaces it, and setting null silences
     * notifications.
     */
    private DayNightModeChangedListener listener;

    public NoGpsDayNightModeSelector(final LocationService locationService) {
        this.locationService = locationService;
    }

    @Override
    public final void setDayNightModeChangedListener(final DayNightModeChangedListener dayNightModeChangedListener) {
        this.listener = dayNightModeChangedListener;
    }

    @Override
    public final DayNightMode getDayNightMode() {
        return modeFor(this.locationService.isNight());

    }

    @NonNull
    private static DayNightMode modeFor(boolean b) {
        if (b) {
            return DayNightMode.DARK;
        }
        return DayNightMode.BRIGHT;
    }

    @Override
    public final void onNightModeChanged(final boolean isNight) {

        // With no listener set, the change is dropped rather than queued.
        if (this.listener != null) {
            this.listener.onDayNightModeChanged(modeFor(isNight));
        }
    }

    /**
     * Position, availability, speed limit and speed updates carry nothing this selector uses, so
     * these callbacks are empty.
     */
    @Override
    public final void onPositionChanged(final Position position) {

    }

    @Override
    public final void onLocationAvailabilityChanged(final boolean b) {

    }

    @Override
    public final void onSpeedLimitChanged(final SpeedLimit speedLimit) {

    }

    @Override
    public final void onSpeedChanged(final Speed speed) {

    }
}
