package com.fenlerix.coyote.maps.here.services.utils;

import com.fenlerix.coyote.maps.services.utils.MapAnimation;
import com.here.android.mpa.mapping.Map;

import java.util.HashMap;

/**
 * Maps the app's MapAnimation to the Here Map.Animation. The table is filled once when the class
 * loads.
 */
public final class MapAnimationMapper {

    private static HashMap animationMap;

    static {
        animationMap = new HashMap();
        animationMap.put(MapAnimation.NONE, Map.Animation.NONE);
        animationMap.put(MapAnimation.BOW, Map.Animation.BOW);
        animationMap.put(MapAnimation.LINEAR, Map.Animation.LINEAR);
    }

    /**
     * Returns the Here equivalent of specified {@link MapAnimation}.
     *
     * @param Animation Specifies the {@link MapAnimation} to convert.
     * @return The equivalent Here object for specified {@link MapAnimation}
     */
    public static Map.Animation toHereAnimation(MapAnimation Animation) {
        // Null or unmapped input yields null.
        return (Map.Animation) animationMap.get(Animation);
    }
}
