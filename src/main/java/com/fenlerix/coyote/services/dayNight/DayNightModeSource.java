/*
 * Lets callers subscribe to a night-mode flag, where true means night mode is enabled.
 */
package com.fenlerix.coyote.services.dayNight;

/**
 * Interface providing day/night mode updates
 */
public interface DayNightModeSource {
    interface NightModeListener {
        void onNightModeChanged(boolean nightModeEnabled);
    }
    void addListener(NightModeListener listener);
}
