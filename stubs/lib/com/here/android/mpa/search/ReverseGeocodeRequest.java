package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.ReverseGeocodeRequest (not served by
 * any registry); written from the app's calls. Finds the address at a coordinate. This engine has
 * no address data, so no address is found there.
 */
public class ReverseGeocodeRequest extends Request<Location> {
    private final GeoCoordinate coordinate;

    public ReverseGeocodeRequest(GeoCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    void answer(ResultListener<Location> listener) {
        listener.onCompleted(null, coordinate != null && coordinate.isValid() ? ErrorCode.NOT_FOUND : ErrorCode.BAD_LOCATION);
    }
}
