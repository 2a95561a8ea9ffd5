/*
 * Combines several day/night mode selectors into one night-mode flag and pushes that flag to
 * listeners. The constructor copies the selectors, subscribes to each one and computes the first
 * flag. After that, every selector change recomputes the flag from all selectors, and listeners
 * are told only when it flips. The nightMode field is shared between the change callback and
 * listener registration.
 */
package com.fenlerix.coyote.services.dayNight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompositeDayNightModeChooserService implements DayNightModeChooserService, DayNightModeSelector.DayNightModeChangedListener {
    private Logger logger = LoggerFactory.getLogger("DayNightModeChooserServ");
    private List<DayNightModeSelector> selectors;
    private boolean nightMode;
    private List<DayNightModeChangeListener> listeners = new ArrayList<>();

    public CompositeDayNightModeChooserService(Collection<DayNightModeSelector> selectors) {
        this.selectors = new ArrayList<>(selectors);
        for (DayNightModeSelector selector : this.selectors) {
            selector.addListener(this, false);
        }
        this.nightMode = computeIsNightMode();
    }

    private boolean computeIsNightMode() {
        boolean isNightMode = false;
        for (DayNightModeSelector selector : selectors) {
            DayNightModeSelector.DayNightMode mode = selector.getDayNightMode();
            logger.debug(new StringBuilder().append("computeIsNightMode selector ").append(selector.getClass().getSimpleName()).append(" in mode ").append(mode.name()).toString());
            // A MANUAL selector blocks night mode at once; otherwise any DARK selector turns it
            // on. For example, [DARK, MANUAL] gives false, while [DARK, any non-MANUAL mode] gives
            // true.
            if (mode == DayNightModeSelector.DayNightMode.MANUAL) {
                return false;
            } else if (mode == DayNightModeSelector.DayNightMode.DARK) {
                isNightMode = true;
            }
        }
        return isNightMode;
    }

    @Override
    public void onDayNightModeChanged(DayNightModeSelector.DayNightMode mode) {
        boolean isNightMode = computeIsNightMode();
        if (isNightMode != this.nightMode) {
            nightMode = isNightMode;
            for (DayNightModeChangeListener listener : listeners) {
                listener.onNightModeChanged(nightMode);
            }
        }
    }

    @Override
    public void addListener(DayNightModeChangeListener dayNightModeChangeListener) {
        listeners.add(dayNightModeChangeListener);
        // A new listener gets the current flag right away, so it does not have to wait for the
        // next change.
        dayNightModeChangeListener.onNightModeChanged(nightMode);
    }
}
