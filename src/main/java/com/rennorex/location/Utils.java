package com.rennorex.location;

public class Utils {

    /**
     * Computes the distance <b>in meters</b> between two points on Earth.
     *
     * @param latitude1
     *        the latitude of the first point (in degrees)
     * @param longitude1
     *        the longitude of the first point (in degrees)
     * @param latitude2
     *        the latitude of the second point (in degrees)
     * @param longitude2
     *        the longitude of the second point (in degrees)
     *
     * @return the distance <b>in meters</b>.
     */
    public static double greatCircleDistance(final double latitude1, final double longitude1, final double latitude2, final double longitude2) {

        // Conversion to radians.
        final double wgsLatitude1Rad = Math.toRadians(latitude1);
        final double wgsLatitude2Rad = Math.toRadians(latitude2);
        final double wgsLongitudeDiffRad = Math.toRadians(longitude2 - longitude1);

        // Spherical law of cosines with a mean Earth radius of 6371009 m. Example: (0,0) to (0,1)
        // gives about 111195 m. The longitude difference needs no wrapping because only its cosine
        // is used.
        return 6371009.0 * Math.acos(Math.max(-1.0, Math.min(1.0, Math.sin(wgsLatitude1Rad) * Math.sin(wgsLatitude2Rad) + Math.cos(wgsLatitude1Rad) * Math.cos(wgsLatitude2Rad) * Math.cos(wgsLongitudeDiffRad))));
    }
}
