/*
 * Declares a native call turning theme data into a string-keyed map.
 */
package com.fenlerix.library;

import java.util.HashMap;

public class MapTheme {
    public static native HashMap<String, String> getMapTheme(String themeData);
}
