/*
 * Each getter reads through to the wrapped model on every call, so later changes to the model show
 * through; isValid reports true whatever the coordinates.
 */
package com.fenlerix.android.service.alerting;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel;

/**
 * Adapts a GeoCoordinateModel to a Position.
 */
public class GeoCoordinateWrapper implements Position {
    private GeoCoordinateModel mGeoCoordinateModel;
    public GeoCoordinateWrapper(GeoCoordinateModel geoCoordinateModel){
        mGeoCoordinateModel = geoCoordinateModel;
    }

    @Override
    public double getLatitude() {
        return mGeoCoordinateModel.getLatitude();
    }

    @Override
    public double getLongitude() {
        return mGeoCoordinateModel.getLongitude();
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
