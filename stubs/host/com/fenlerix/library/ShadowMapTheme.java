/*
 * Stand-in (Robolectric shadow) for the native method of com.fenlerix.library.MapTheme, which
 * decodes a map theme (the engine library's format, native, not available here) into its colours.
 * No colour is decoded, so the map keeps its base scheme's colours.
 */
package com.fenlerix.library;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;

@Implements(MapTheme.class)
public class ShadowMapTheme {

    @Implementation
    protected static HashMap<String, String> getMapTheme(String themeData) {
        return new HashMap<>();
    }
}
