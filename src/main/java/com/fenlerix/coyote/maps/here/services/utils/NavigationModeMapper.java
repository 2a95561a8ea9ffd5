package com.fenlerix.coyote.maps.here.services.utils;

import com.fenlerix.coyote.maps.services.navigation.NavigationMode;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.HashMap;

/**
 * Maps Here navigation modes to the app's navigation modes. The table is built once when the class
 * loads.
 */
public final class NavigationModeMapper {

    private static HashMap modeMap;

    static {
        modeMap = new HashMap();
        modeMap.put(NavigationManager.NavigationMode.NONE, NavigationMode.NONE);
        modeMap.put(NavigationManager.NavigationMode.NAVIGATION, NavigationMode.NAVIGATION);
        modeMap.put(NavigationManager.NavigationMode.SIMULATION, NavigationMode.SIMULATION);
        modeMap.put(NavigationManager.NavigationMode.TRACKING, NavigationMode.TRACKING);
    }

    /**
     * Returns the coyote map equivalent of specified Here navigation mode.
     *
     * @param mode Here mode to convert.
     * @return The equivalent coyote map mode.
     */
    public static NavigationMode toNavigationMode(NavigationManager.NavigationMode mode) {
        // Null or unmapped input yields null, so a new Here mode needs a put above.
        return (NavigationMode) modeMap.get(mode);
    }
}
