/*
 * Turns a MapPoiModel's list of segments into a polyline of LatLon points, treating latitude and
 * longitude as plane x and y. It walks the segments in order and joins each adjacent pair at the
 * crossing of their extended lines. The first segment gives its start point, the last gives its
 * end point, and a null element restarts the chain.
 */
package com.fenlerix.android.jump.utils;

import com.fenlerix.library.common.model.mappoi.MapPoiElementModel;
import com.fenlerix.library.common.model.mappoi.MapPoiModel;
import com.rennorex.location.LatLon;

import java.util.ArrayList;
import java.util.List;

public class DisplayOnMapUtils {

    public static List<LatLon> toLatLonPath(MapPoiModel model) {
        List<MapPoiElementModel> poiPath = model.get_elements();
        // The capacity fits the usual case of one joint per segment plus the final end point.
        List<LatLon> path = new ArrayList<>(poiPath.size() + 1);
        MapPoiElementModel segmentA = null;
        for (int i = 0; i < poiPath.size(); i++) {
            MapPoiElementModel segmentB = poiPath.get(i);
            // first segment
            if(segmentB != null && segmentA == null) {
                path.add(new LatLon(segmentB.get_latitudeA(), segmentB.get_longitudeA()));
            // connect segments
            } else if(segmentB != null && segmentA != null) {
                double x1 = segmentB.get_latitudeA();
                double y1 = segmentB.get_longitudeA();
                double x2 = segmentB.get_latitudeB();
                double y2 = segmentB.get_longitudeB();
                double x3 = segmentA.get_latitudeA();
                double y3 = segmentA.get_longitudeA();
                double x4 = segmentA.get_latitudeB();
                double y4 = segmentA.get_longitudeB();
                double x12 = x1 - x2;
                double x34 = x3 - x4;
                double y12 = y1 - y2;
                double y34 = y3 - y4;
                // This is the two-line determinant; zero means the lines through both segments are
                // parallel or the same line.
                double c = x12 * y34 - y12 * x34;
                if(c == 0 || c == 0) {
                    // segments parallèles, pas d'intersection : on prend le début du segment
                    path.add(new LatLon(segmentB.get_latitudeA(), segmentB.get_longitudeA()));
                } else {
                    // autres cas, recherche de l'intersection des deux segments
                    double a = x1 * y2 - y1 * x2;
                    double b = x3 * y4 - y3 * x4;
                    // Line-line intersection: a previous segment (0,0)-(1,1) and a current one
                    // (1,0)-(0,1) give c = -2, a = 1 and b = 0, so x = y = 0.5. The point may lie
                    // outside both segments, which closes gaps or trims overlaps.
                    double x = (a * x34 - x12 * b) / c;
                    double y = (a * y34 - y12 * b) / c;
                    path.add(new LatLon(x, y));
                }
            }
            // A null element sets segmentA to null, so the next segment starts fresh with its
            // start point, and a trailing null leaves out the end point.
            segmentA = segmentB;
        }
        if(segmentA != null) {
            path.add(new LatLon(segmentA.get_latitudeB(), segmentA.get_longitudeB()));
        }
        // Empty or all-null input still returns a two-point path.
        if(path.size() == 0) {
            path.add(new LatLon(0, 0));
            path.add(new LatLon(0.001, 0.001));
        }
        return path;
    }
}
