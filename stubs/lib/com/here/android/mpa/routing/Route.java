package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.Route (not served by any registry);
 * written from the app's calls. This engine has no road network: a route is the line through its
 * waypoints, its length the sum of the great-circle lengths of its legs, and its travel time that
 * length at a nominal car speed.
 */
public class Route {
    /** Sub-leg index that stands for the whole route. */
    public static final int WHOLE_ROUTE = 0x0FFFFFFF;

    public enum TrafficPenaltyMode { DISABLED, OPTIMAL }

    private final List<GeoCoordinate> geometry;
    private final int[] legLengths;
    private final List<Maneuver> maneuvers;

    Route(List<GeoCoordinate> waypoints) {
        this.geometry = new ArrayList<>(waypoints);
        this.legLengths = new int[Math.max(0, waypoints.size() - 1)];
        for (int i = 0; i < legLengths.length; i++) {
            legLengths[i] = (int) Math.round(waypoints.get(i).distanceTo(waypoints.get(i + 1)));
        }
        this.maneuvers = Collections.unmodifiableList(buildManeuvers());
    }

    /** Travel speed by car, in metres per second (a nominal road speed, 50 km/h). */
    static final double CAR_SPEED = 50 / 3.6;

    private List<Maneuver> buildManeuvers() {
        List<Maneuver> list = new ArrayList<>();
        int fromStart = 0;
        for (int i = 0; i < geometry.size(); i++) {
            int previous = i == 0 ? 0 : legLengths[i - 1];
            int next = i < legLengths.length ? legLengths[i] : 0;
            fromStart += previous;
            GeoCoordinate point = geometry.get(i);
            int heading = i < legLengths.length ? (int) Math.round(point.getHeading(geometry.get(i + 1)))
                    : i > 0 ? (int) Math.round(geometry.get(i - 1).getHeading(point)) : 0;
            if (i == 0) {
                list.add(new Maneuver(point, Maneuver.Action.HEAD_TO, Maneuver.Turn.NO_TURN, Maneuver.Icon.START,
                        heading, 0, 0, next));
            } else if (i == geometry.size() - 1) {
                list.add(new Maneuver(point, Maneuver.Action.END, Maneuver.Turn.NO_TURN, Maneuver.Icon.END,
                        heading, fromStart, previous, 0));
            } else {
                double in = geometry.get(i - 1).getHeading(point);
                double change = ((heading - in) % 360 + 540) % 360 - 180;
                Maneuver.Turn turn = Maneuver.turnFor(change);
                list.add(new Maneuver(point, Maneuver.Action.STOPOVER, turn, Maneuver.iconFor(turn),
                        heading, fromStart, previous, next));
            }
        }
        return list;
    }

    public List<GeoCoordinate> getRouteGeometry() {
        List<GeoCoordinate> copy = new ArrayList<>();
        for (GeoCoordinate point : geometry) {
            copy.add(new GeoCoordinate(point));
        }
        return copy;
    }

    /** In metres. */
    public int getLength() {
        int length = 0;
        for (int leg : legLengths) {
            length += leg;
        }
        return length;
    }

    public GeoCoordinate getDestination() {
        return geometry.isEmpty() ? null : new GeoCoordinate(geometry.get(geometry.size() - 1));
    }

    public GeoBoundingBox getBoundingBox() {
        return GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(geometry);
    }

    public List<Maneuver> getManeuvers() {
        return maneuvers;
    }

    public RouteElements getRouteElements() {
        List<RouteElement> elements = new ArrayList<>();
        for (int i = 1; i < geometry.size(); i++) {
            elements.add(new RouteElement(geometry.get(i - 1), geometry.get(i)));
        }
        return new RouteElements(elements);
    }

    /** Time for one leg (or WHOLE_ROUTE) under a traffic mode; this engine has no traffic. */
    public RouteTta getTta(TrafficPenaltyMode mode, int subleg) {
        return getTtaExcludingTraffic(subleg);
    }

    /** Time for one leg (or WHOLE_ROUTE); this engine has no traffic, so it equals the time without. */
    public RouteTta getTtaIncludingTraffic(int subleg) {
        return getTtaExcludingTraffic(subleg);
    }

    public RouteTta getTtaExcludingTraffic(int subleg) {
        int meters;
        if (subleg == WHOLE_ROUTE) {
            meters = getLength();
        } else if (subleg >= 0 && subleg < legLengths.length) {
            meters = legLengths[subleg];
        } else {
            return null;
        }
        return new RouteTta(durationOf(meters));
    }

    /** Seconds to travel a distance on this route. */
    int durationOf(double meters) {
        return (int) Math.round(meters / CAR_SPEED);
    }
}
