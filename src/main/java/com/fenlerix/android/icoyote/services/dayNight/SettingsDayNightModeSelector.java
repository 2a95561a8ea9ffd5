/*
 * Turns the night-mode setting, read through NightModeSettingsBroadcastFacade, into a DayNightMode
 * and reports later setting changes to a single listener. The constructor reads the setting once,
 * so getCurrentMode has a value before any listener exists. registerListener stores the listener
 * and installs a facade callback; each setting change then updates currentMode before the listener
 * is told.
 */
package com.fenlerix.android.icoyote.services.dayNight;

import com.fenlerix.android.settings.NightMode;
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector;

import daynight.NoOpDayNightModeListener;

public class SettingsDayNightModeSelector implements DayNightModeSelector {

    private NightModeSettingsBroadcastFacade broadcastFacade;
    /**
     * Stays UNDEFINED only until the constructor's updateMode call replaces it.
     */
    private DayNightMode currentMode = DayNightMode.UNDEFINED;
    /**
     * The no-op instance marks "no listener yet"; registerListener compares against it by identity
     * to reject a second registration.
     */
    private DayNightModeChangedListener listener = NoOpDayNightModeListener.INSTANCE;
    public static final int DEFAULT_MODE = 0;

    public SettingsDayNightModeSelector(NightModeSettingsBroadcastFacade broadcastFacade)
    {
        this.broadcastFacade = broadcastFacade;
        updateMode(broadcastFacade.getNightMode());
    }

    private void notifyModeChanged(NightMode newNightMode)
    {
        updateMode(newNightMode);
        // The listener always receives the mode already stored, so getCurrentMode called inside
        // the callback agrees with the argument.
        listener.onDayNightModeChanged(currentMode);
    }

    private void updateMode(NightMode newNightMode) {
        // ENABLED maps to DARK and DISABLED to MANUAL; every other NightMode value falls to
        // UNDEFINED.
        switch (newNightMode) {
            case ENABLED:
                currentMode = DayNightMode.DARK;
                break;
            case DISABLED:
                currentMode = DayNightMode.MANUAL;
                break;
            default:
                currentMode = DayNightMode.UNDEFINED;
                break;
        }
    }

    @Override
    public DayNightMode getCurrentMode() {
        return currentMode;
    }

    @Override
    public void registerListener(DayNightModeChangedListener listener, boolean isReplay) {
        // Only one listener is allowed for the object's lifetime; a second call throws even if it
        // passes the same listener.
        if (this.listener != NoOpDayNightModeListener.INSTANCE) {
            throw new IllegalStateException("Listener already set");
        }
        this.listener = listener;
        // isReplay is handed to the facade unchanged. The callback must return a value, so it
        // returns null after notifying.
        broadcastFacade.setSettingChangedCallback(newNightMode -> {
            notifyModeChanged(newNightMode);
            return null;
        }, isReplay);
    }
}
