package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.AutoSuggestPlace (not served by any
 * registry); written from the app's calls. A suggested place and where it is.
 */
public class AutoSuggestPlace extends AutoSuggest {
    private final String vicinity;
    private final GeoCoordinate position;

    AutoSuggestPlace(String title, String vicinity, GeoCoordinate position) {
        super(title);
        this.vicinity = vicinity;
        this.position = position;
    }

    public String getVicinity() {
        return vicinity;
    }

    public GeoCoordinate getPosition() {
        return new GeoCoordinate(position);
    }
}
