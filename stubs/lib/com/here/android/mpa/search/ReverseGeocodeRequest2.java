package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.ReverseGeocodeRequest2 (not served by
 * any registry); written from the app's calls. The same search as ReverseGeocodeRequest.
 */
public class ReverseGeocodeRequest2 extends ReverseGeocodeRequest {
    public ReverseGeocodeRequest2(GeoCoordinate coordinate) {
        super(coordinate);
    }
}
