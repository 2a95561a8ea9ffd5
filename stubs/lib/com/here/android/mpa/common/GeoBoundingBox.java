package com.here.android.mpa.common;

import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.GeoBoundingBox (not served by any
 * registry); written from the app's calls. An area between a top-left and a bottom-right corner.
 */
public class GeoBoundingBox {
    private final GeoCoordinate topLeft;
    private final GeoCoordinate bottomRight;

    public GeoBoundingBox(GeoCoordinate topLeft, GeoCoordinate bottomRight) {
        this.topLeft = new GeoCoordinate(topLeft);
        this.bottomRight = new GeoCoordinate(bottomRight);
    }

    /** A box centred on center, width and height metres across. */
    public GeoBoundingBox(GeoCoordinate center, long width, long height) {
        double dLat = Math.toDegrees(height / 2.0 / GeoCoordinate.EARTH_RADIUS_METERS);
        double cos = Math.max(1e-9, Math.cos(Math.toRadians(center.getLatitude())));
        double dLon = Math.toDegrees(width / 2.0 / (GeoCoordinate.EARTH_RADIUS_METERS * cos));
        this.topLeft = new GeoCoordinate(Math.min(90, center.getLatitude() + dLat), center.getLongitude() - dLon);
        this.bottomRight = new GeoCoordinate(Math.max(-90, center.getLatitude() - dLat), center.getLongitude() + dLon);
    }

    /** The smallest box holding every point, or null for no points. */
    public static GeoBoundingBox getBoundingBoxContainingGeoCoordinates(List<GeoCoordinate> points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        double north = -90, south = 90, west = 180, east = -180;
        for (GeoCoordinate p : points) {
            north = Math.max(north, p.getLatitude());
            south = Math.min(south, p.getLatitude());
            west = Math.min(west, p.getLongitude());
            east = Math.max(east, p.getLongitude());
        }
        return new GeoBoundingBox(new GeoCoordinate(north, west), new GeoCoordinate(south, east));
    }

    public GeoCoordinate getTopLeft() {
        return topLeft;
    }

    public GeoCoordinate getBottomRight() {
        return bottomRight;
    }

    public GeoCoordinate getCenter() {
        return new GeoCoordinate((topLeft.getLatitude() + bottomRight.getLatitude()) / 2,
                (topLeft.getLongitude() + bottomRight.getLongitude()) / 2);
    }

    public double getHeight() {
        return topLeft.distanceTo(new GeoCoordinate(bottomRight.getLatitude(), topLeft.getLongitude()));
    }

    public double getWidth() {
        GeoCoordinate c = getCenter();
        return new GeoCoordinate(c.getLatitude(), topLeft.getLongitude())
                .distanceTo(new GeoCoordinate(c.getLatitude(), bottomRight.getLongitude()));
    }

    public boolean contains(GeoCoordinate p) {
        return p.getLatitude() <= topLeft.getLatitude() && p.getLatitude() >= bottomRight.getLatitude()
                && p.getLongitude() >= topLeft.getLongitude() && p.getLongitude() <= bottomRight.getLongitude();
    }
}
