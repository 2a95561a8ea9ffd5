package com.fenlerix.coyote.services.dayNight;

/**
 * Provides a day/night display mode and notifies listeners when it changes.
 */
public interface DayNightModeSelector {
    /**
     * Mode reported by one selector; DayNightModeManager combines the modes of all selectors.
     */
    enum DayNightMode {
        UNDEFINED,
        BRIGHT,
        DARK,
        MANUAL
    }
    /**
     * Signals only that a change happened; the listener re-reads getDayNightMode.
     */
    interface DayNightModeSelectorListener {
        void onModeChanged();
    }
    void addListener(DayNightModeSelectorListener listener);
    DayNightMode getDayNightMode();
}
