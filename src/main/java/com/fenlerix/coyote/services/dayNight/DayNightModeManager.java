/*
 * Merges several DayNightModeSelectors into one night-mode flag. It subscribes to each selector,
 * and on any change recomputes the flag from all selectors. It notifies NightModeListeners only
 * when the flag actually flips. New listeners are told the current value at once.
 */
package com.fenlerix.coyote.services.dayNight;

import java.util.ArrayList;
import java.util.List;

import log.LogDelegate;

/**
 * Implementation of the {@link DayNightModeSource} service.
 */
public final class DayNightModeManager implements DayNightModeSource, DayNightModeSelector.DayNightModeSelectorListener {

    private ArrayList<DayNightModeSelector> selectors;
    private ArrayList<NightModeListener> listeners = new ArrayList<>();
    private boolean nightMode;

    public DayNightModeManager(List<DayNightModeSelector> selectors) {
        // The list is copied, so later changes to the caller's list do not change which selectors
        // are consulted.
        this.selectors = new ArrayList<>(selectors);
        for(DayNightModeSelector selector : this.selectors) {
           selector.addListener(this);
        }
        // Computed after subscribing, so the flag holds a value before any listener is added.
        this.nightMode = computeIsNightMode();
    }

    /**
     * Selectors are checked in list order: the first MANUAL stops the loop and forces day, even
     * after an earlier DARK; otherwise any DARK gives night. Examples: [DARK, MANUAL] gives false,
     * [BRIGHT, DARK] gives true, an empty list gives false.
     */
    private boolean computeIsNightMode() {
        boolean isNightMode = false;
        for(DayNightModeSelector selector : selectors) {
            DayNightModeSelector.DayNightMode currentMode = selector.getDayNightMode();
            LogDelegate.INSTANCE.warn("computeIsNightMode selector "+selector.getClass().getSimpleName()+" in mode "+currentMode.name());
            if(currentMode == DayNightModeSelector.DayNightMode.MANUAL) {
                isNightMode = false;
                break;
            }
            if(currentMode == DayNightModeSelector.DayNightMode.DARK) {
                isNightMode = true;
            }
        }
        return isNightMode;
    }
    @Override
    public final void onModeChanged() {
        boolean newNightMode = computeIsNightMode();
        // Listeners are called only when the combined flag changes, so a selector change that
        // leaves the result the same notifies no one.
        if(newNightMode != this.nightMode) {
            this.nightMode = newNightMode;
            for(NightModeListener listener : listeners) {
                listener.onNightModeChanged(this.nightMode);
            }
        }
    }
    @Override
    public final void addListener(NightModeListener listener) {
        listeners.add(listener);
        // The new listener is told the current flag right after being added.
        listener.onNightModeChanged(nightMode);
    }
}
