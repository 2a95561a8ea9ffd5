/*
 * Implements the chooser contract with an addListener that throws a NullPointerException on every
 * call.
 */
package com.fenlerix.coyote.services.dayNight;

public class FakeDayNightModeChooserService implements DayNightModeChooserService {
    @Override
    public void addListener(DayNightModeChangeListener dayNightModeChangeListener) {
        throw null;
    }
}
