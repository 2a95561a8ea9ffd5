/*
 * Fixed SourceLabel constants naming where a navigation request came from; they compare by label
 * text, and IN_APP's text differs from its field name.
 */
package app.data.sources;

public final class NavigationSources {
    public static final SourceLabel GOOGLE_MAPS = new SourceLabel("GoogleMaps");
    public static final SourceLabel GEO = new SourceLabel("Geo");
    public static final SourceLabel WAZE = new SourceLabel("Waze");
    public static final SourceLabel IN_APP = new SourceLabel("Coyote");
    public static final SourceLabel UNKNOWN = new SourceLabel("Unknown");
}
