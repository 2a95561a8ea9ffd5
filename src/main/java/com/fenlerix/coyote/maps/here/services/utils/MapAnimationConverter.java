/*
 * Translates the app's map animation enum into the HERE map animation enum through a static table;
 * NONE, BOW and LINEAR map to their namesakes, and any other value, null included, returns null.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import com.fenlerix.coyote.maps.services.utils.MapAnimation;
import com.here.android.mpa.mapping.Map;

import java.util.HashMap;

/**
 * {@link MapAnimation} ---> {@link com.here.android.mpa.mapping.Map.Animation}
 *
 */

public class MapAnimationConverter {
    private static java.util.Map<MapAnimation, Map.Animation> animationMap = new HashMap<>();
    static {
        animationMap.put(MapAnimation.NONE, Map.Animation.NONE);
        animationMap.put(MapAnimation.BOW, Map.Animation.BOW);
        animationMap.put(MapAnimation.LINEAR, Map.Animation.LINEAR);
    }

    public static Map.Animation toHereAnimation(MapAnimation animation) {
        return animationMap.get(animation);
    }

}
