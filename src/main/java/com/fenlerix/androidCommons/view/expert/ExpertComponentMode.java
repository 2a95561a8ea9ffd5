package com.fenlerix.androidCommons.view.expert;

/**
 * Display mode of the expert component.
 */
public enum ExpertComponentMode {
    /**
     * Compass mode.
     */
    CompassMode,

    /**
     * Forecast mode.
     */
    ForecastMode
}
