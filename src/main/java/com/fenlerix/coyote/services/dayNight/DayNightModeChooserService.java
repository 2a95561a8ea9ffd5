/*
 * Contract for telling registered listeners, through a boolean callback, whether night mode is
 * active.
 */
package com.fenlerix.coyote.services.dayNight;

public interface DayNightModeChooserService {
    interface DayNightModeChangeListener {
        void onNightModeChanged(boolean nightModeActive);
    }
    void addListener(DayNightModeChangeListener dayNightModeChangeListener);
}
