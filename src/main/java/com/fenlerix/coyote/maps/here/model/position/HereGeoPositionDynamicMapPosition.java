/*
 * Adapts a HERE SDK GeoPosition to the app's DynamicMapPosition interface, reading each value from
 * the wrapped position on every call and caching nothing. Coordinates come from its GeoCoordinate,
 * the speed is wrapped as a Speed in kilometres per hour and the timestamp as a DateTime.
 * toAndroidLocation copies the same values into an Android Location. Several capability flags are
 * fixed constants rather than read from the position.
 */
package com.fenlerix.coyote.maps.here.model.position;

import android.location.Location;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Speed;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;

/**
 * Implementation of {@link com.fenlerix.coyote.positioning.model.DynamicMapPosition} that embeds a {@link GeoPosition}.
 * @see com.fenlerix.coyote.positioning.model.DynamicMapPosition
 *
 */
public class HereGeoPositionDynamicMapPosition implements DynamicMapPosition {

    /**
     * Set once in the constructor; every getter reads through it at call time.
     */
    private final GeoPosition mGeoPosition;

    public HereGeoPositionDynamicMapPosition(GeoPosition geoPosition) {
        mGeoPosition = geoPosition;
    }

    @Override
    public double getAltitude() {
        return mGeoPosition.getCoordinate().getAltitude();
    }

    @Override
    public double getHeading() {
        return mGeoPosition.getHeading();
    }

    @Override
    public double getLatitude() {
        return mGeoPosition.getCoordinate().getLatitude();
    }

    @Override
    public float getLatitudeAccuracy() {
        return mGeoPosition.getLatitudeAccuracy();
    }

    @Override
    public double getLongitude() {
        return mGeoPosition.getCoordinate().getLongitude();
    }

    @Override
    public float getLongitudeAccuracy() {
        return mGeoPosition.getLongitudeAccuracy();
    }

    @Override
    public Speed getSpeed() {
        return Speed.fromKilometersPerHour(mGeoPosition.getSpeed());
    }

    @Override
    public DateTime getTime() {
        return DateTime.fromDate(mGeoPosition.getTimestamp());
    }

    @Override
    public boolean hasAccuracy() {
        // Fixed to true, so callers always treat the latitude and longitude accuracies as present.
        return true;
    }

    @Override
    public boolean hasHeading() {
        return true;
    }

    @Override
    public boolean hasSpeed() {
        // Speed counts as present unless it equals this exact value; any other number, including
        // zero, gives true.
        return mGeoPosition.getSpeed() != 1073741824.0;
    }

    @Override
    public boolean isMapMatchedPos() {
        // Always reported as a raw position, never a map-matched one.
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public Location toAndroidLocation() {
        // The Location carries the provider name "Here". The timestamp is not copied into it.
        Location androidLocation = new Location("Here");
        androidLocation.setLatitude(mGeoPosition.getCoordinate().getLatitude());
        androidLocation.setLongitude(mGeoPosition.getCoordinate().getLongitude());
        androidLocation.setAltitude(mGeoPosition.getCoordinate().getAltitude());
        // Android keeps a single accuracy field, so only the longitude accuracy is used and the
        // latitude accuracy is dropped.
        androidLocation.setAccuracy(mGeoPosition.getLongitudeAccuracy());
        androidLocation.setBearing((float) mGeoPosition.getHeading());
        androidLocation.setSpeed((float) mGeoPosition.getSpeed());
        return androidLocation;
    }

    @Override
    public String toString() {
        GeoCoordinate geoCoordinate = mGeoPosition.getCoordinate();
        return "HerePosition : {lat=" + geoCoordinate.getLatitude() + ", lon=" + geoCoordinate.getLongitude() + '}';
    }
}
