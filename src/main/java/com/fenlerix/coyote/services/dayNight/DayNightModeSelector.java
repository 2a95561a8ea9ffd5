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
    /**
     * Told the new mode of the selector (CompositeDayNightModeChooserService).
     */
    interface DayNightModeChangedListener {
        void onDayNightModeChanged(DayNightMode mode);
    }
    void addListener(DayNightModeSelectorListener listener);

    /**
     * Registers a listener told the mode on each change; with notifyImmediately it is first told
     * the current mode.
     */
    default void addListener(DayNightModeChangedListener listener, boolean notifyImmediately) {
        addListener(() -> listener.onDayNightModeChanged(getDayNightMode()));
        if (notifyImmediately) {
            listener.onDayNightModeChanged(getDayNightMode());
        }
    }

    DayNightMode getDayNightMode();
}
