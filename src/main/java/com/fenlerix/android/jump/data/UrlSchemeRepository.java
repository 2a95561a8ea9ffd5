/*
 * Keeps one shared, named UrlScheme constant for each link scheme the app handles, plus an UNKNOWN
 * entry.
 */
package com.fenlerix.android.jump.data;

public class UrlSchemeRepository {
    public static final UrlScheme GOOGLE_MAPS = new UrlScheme("GoogleMaps");
    public static final UrlScheme GEO = new UrlScheme("Geo");
    public static final UrlScheme WAZE = new UrlScheme("Waze");
    public static final UrlScheme COYOTE = new UrlScheme("Coyote");
    public static final UrlScheme UNKNOWN = new UrlScheme("Unknown");
}
