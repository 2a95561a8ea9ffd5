/*
 * Converts map update modes between the app enum and the HERE navigation manager enum in both
 * directions, using a single static table of five pairs for both.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import com.fenlerix.coyote.maps.services.utils.MapUpdateMode;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link MapUpdateMode} <---> {@link NavigationManager.MapUpdateMode}
 */

public class MapUpdateModeConverter {
    private static Map<MapUpdateMode, NavigationManager.MapUpdateMode> modeMap = new HashMap<>();
    static {
        modeMap.put(MapUpdateMode.NONE, NavigationManager.MapUpdateMode.NONE);
        modeMap.put(MapUpdateMode.POSITION, NavigationManager.MapUpdateMode.POSITION);
        modeMap.put(MapUpdateMode.POSITION_ANIMATION, NavigationManager.MapUpdateMode.POSITION_ANIMATION);
        modeMap.put(MapUpdateMode.ROADVIEW, NavigationManager.MapUpdateMode.ROADVIEW);
        modeMap.put(MapUpdateMode.ROADVIEW_NOZOOM, NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM);
    }
    public static NavigationManager.MapUpdateMode toHereMapUpdateMode(MapUpdateMode mode) {
        return modeMap.get(mode);
    }
    /**
     * The reverse lookup scans the table's entries and compares by identity, which is exact for
     * enum constants. No two keys share a value, so at most one entry matches; an unlisted mode or
     * null returns null.
     */
    public static MapUpdateMode toMapUpdateMode(NavigationManager.MapUpdateMode here) {
        for (Map.Entry<MapUpdateMode, NavigationManager.MapUpdateMode> entry : modeMap.entrySet()) {
            if (entry.getValue() == here) {
                return entry.getKey();
            }
        }
        return null;
    }

}
