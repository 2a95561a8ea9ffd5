package com.fenlerix.coyote.maps.here.services.utils;

import com.fenlerix.coyote.maps.services.utils.MapUpdateMode;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Two-way mapping between app and Here update modes. Both directions use one table keyed by the
 * app mode.
 */
public final class MapUpdateModeMapper {

    private static HashMap updateModeMap;

    static {
        updateModeMap = new HashMap();
        updateModeMap.put(MapUpdateMode.NONE, NavigationManager.MapUpdateMode.NONE);
        updateModeMap.put(MapUpdateMode.POSITION, NavigationManager.MapUpdateMode.POSITION);
        updateModeMap.put(MapUpdateMode.POSITION_ANIMATION, NavigationManager.MapUpdateMode.POSITION_ANIMATION);
        updateModeMap.put(MapUpdateMode.ROADVIEW, NavigationManager.MapUpdateMode.ROADVIEW);
        updateModeMap.put(MapUpdateMode.ROADVIEW_NOZOOM, NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM);
    }

    /**
     * Returns the {@link MapUpdateMode} equivalent of the specified Here mode.
     *
     * @param updateMode Here mode
     * @return The coyote map value result
     */
    public static MapUpdateMode fromHereMode(NavigationManager.MapUpdateMode updateMode) {
        // Reverse lookup scans the five entries. The values are distinct, so at most one key
        // matches, and identity comparison is valid for enum constants.
        for (Map.Entry<MapUpdateMode, NavigationManager.MapUpdateMode> entry : ((Set<Map.Entry<MapUpdateMode, NavigationManager.MapUpdateMode>>)updateModeMap.entrySet())) {
            if (entry.getValue() == updateMode) {
                return entry.getKey();
            }
        }
        // Reached for null input or for a Here mode with no entry above.
        return null;
    }

    /**
     * Returns the Here equivalent of specified {@link MapUpdateMode}.
     *
     * @param mapUpdateMode Specifies the {@link MapUpdateMode} to convert.
     * @return The equivalent Here mode for specified {@link MapUpdateMode}
     */
    public static NavigationManager.MapUpdateMode toHereMode(MapUpdateMode mapUpdateMode) {
        // Null or unmapped input yields null.
        return (NavigationManager.MapUpdateMode) updateModeMap.get(mapUpdateMode);
    }
}
