/*
 * Converts a HERE route's geometry into the app's LatLon points.
 */
package com.fenlerix.android.jump.activity;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.Route;
import com.rennorex.location.LatLon;

import java.util.ArrayList;
import java.util.List;

public class RouteHelper {
    /**
     * A null route gives an empty list; otherwise each geometry point becomes one LatLon, in route
     * order.
     */
    public static ArrayList<LatLon> toLatLonList(Route route) {
        ArrayList<LatLon> list = new ArrayList<>();
        if (route == null) {
            return list;
        } else {
            List<GeoCoordinate> geometry = route.getRouteGeometry();
            for (GeoCoordinate coordinate : geometry) {
                list.add(new LatLon(coordinate.getLatitude(), coordinate.getLongitude()));
            }
            return list;
        }
    }
}
