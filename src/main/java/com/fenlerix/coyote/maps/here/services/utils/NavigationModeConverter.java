/*
 * Translates HERE navigation modes into the app's own NavigationMode through a static lookup table
 * that is filled once when the class loads. A HERE mode absent from the table, or a null argument,
 * makes convert return null.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import com.fenlerix.coyote.maps.services.navigation.NavigationMode;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps HERE navigation modes to Coyote navigation modes.
 */
public class NavigationModeConverter {
    /**
     * Holds one entry for each of the four mapped modes. After the static block fills it, it is
     * only read.
     */
    private static Map<NavigationManager.NavigationMode,NavigationMode> modeMap = new HashMap<>();

    static {
        modeMap.put(NavigationManager.NavigationMode.NONE, NavigationMode.NONE);
        modeMap.put(NavigationManager.NavigationMode.NAVIGATION, NavigationMode.NAVIGATION);
        modeMap.put(NavigationManager.NavigationMode.SIMULATION, NavigationMode.SIMULATION);
        modeMap.put(NavigationManager.NavigationMode.TRACKING, NavigationMode.TRACKING);
    }

    public static NavigationMode convert(NavigationManager.NavigationMode mode) {
        return modeMap.get(mode);
    }
}
