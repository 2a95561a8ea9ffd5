package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

/*
 * Stand-in for the map SDK class com.here.android.mpa.routing.Maneuver (not served by any
 * registry); written from the app's calls. What to do at a point of a route. A route here is the
 * line through its waypoints, so its maneuvers are its waypoints: the start, each stopover (with
 * the turn the line makes there) and the end. Road names, signposts and junction images come
 * from road data, which this engine does not have: they are empty.
 */
public class Maneuver {
    public enum Icon {
        UNDEFINED, GO_STRAIGHT, UTURN_RIGHT, UTURN_LEFT, KEEP_RIGHT, LIGHT_RIGHT, QUITE_RIGHT, HEAVY_RIGHT,
        KEEP_MIDDLE, KEEP_LEFT, LIGHT_LEFT, QUITE_LEFT, HEAVY_LEFT, ENTER_HIGHWAY_RIGHT_LANE,
        ENTER_HIGHWAY_LEFT_LANE, LEAVE_HIGHWAY_RIGHT_LANE, LEAVE_HIGHWAY_LEFT_LANE, HIGHWAY_KEEP_RIGHT,
        HIGHWAY_KEEP_LEFT, ROUNDABOUT_1, ROUNDABOUT_2, ROUNDABOUT_3, ROUNDABOUT_4, ROUNDABOUT_5,
        ROUNDABOUT_6, ROUNDABOUT_7, ROUNDABOUT_8, ROUNDABOUT_9, ROUNDABOUT_10, ROUNDABOUT_11, ROUNDABOUT_12,
        ROUNDABOUT_1_LH, ROUNDABOUT_2_LH, ROUNDABOUT_3_LH, ROUNDABOUT_4_LH, ROUNDABOUT_5_LH, ROUNDABOUT_6_LH,
        ROUNDABOUT_7_LH, ROUNDABOUT_8_LH, ROUNDABOUT_9_LH, ROUNDABOUT_10_LH, ROUNDABOUT_11_LH,
        ROUNDABOUT_12_LH, START, END, FERRY, PASS_STATION, HEAD_TO, CHANGE_LINE;

        /** The icon's number, its place in this list: the roundabout icons are 19 to 42. */
        public int value() {
            return ordinal();
        }
    }

    public enum Turn {
        UNDEFINED, NO_TURN, KEEP_MIDDLE, KEEP_RIGHT, LIGHT_RIGHT, QUITE_RIGHT, HEAVY_RIGHT, KEEP_LEFT,
        LIGHT_LEFT, QUITE_LEFT, HEAVY_LEFT, RETURN, ROUNDABOUT_1, ROUNDABOUT_2, ROUNDABOUT_3, ROUNDABOUT_4,
        ROUNDABOUT_5, ROUNDABOUT_6, ROUNDABOUT_7, ROUNDABOUT_8, ROUNDABOUT_9, ROUNDABOUT_10, ROUNDABOUT_11,
        ROUNDABOUT_12;
    }

    public enum Action {
        UNDEFINED, INVALID, NO_ACTION, END, STOPOVER, JUNCTION, ROUNDABOUT, UTURN, ENTER_HIGHWAY_FROM_RIGHT,
        ENTER_HIGHWAY_FROM_LEFT, ENTER_HIGHWAY, LEAVE_HIGHWAY, CHANGE_HIGHWAY, CONTINUE_HIGHWAY, FERRY,
        PASS_JUNCTION, HEAD_TO, PASS_STATION, CHANGE_LINE;
    }

    private final GeoCoordinate coordinate;
    private final Action action;
    private final Turn turn;
    private final Icon icon;
    private final int angle;
    private final int distanceFromStart;
    private final int distanceFromPreviousManeuver;
    private final int distanceToNextManeuver;

    Maneuver(GeoCoordinate coordinate, Action action, Turn turn, Icon icon, int angle,
             int distanceFromStart, int distanceFromPreviousManeuver, int distanceToNextManeuver) {
        this.coordinate = coordinate;
        this.action = action;
        this.turn = turn;
        this.icon = icon;
        this.angle = angle;
        this.distanceFromStart = distanceFromStart;
        this.distanceFromPreviousManeuver = distanceFromPreviousManeuver;
        this.distanceToNextManeuver = distanceToNextManeuver;
    }

    public GeoCoordinate getCoordinate() {
        return new GeoCoordinate(coordinate);
    }

    public Action getAction() {
        return action;
    }

    public Turn getTurn() {
        return turn;
    }

    public Icon getIcon() {
        return icon;
    }

    /** The heading the route leaves this point with, in degrees clockwise from north. */
    public int getAngle() {
        return angle;
    }

    public int getDistanceFromStart() {
        return distanceFromStart;
    }

    public int getDistanceFromPreviousManeuver() {
        return distanceFromPreviousManeuver;
    }

    public int getDistanceToNextManeuver() {
        return distanceToNextManeuver;
    }

    public String getRoadName() {
        return "";
    }

    public String getRoadNumber() {
        return "";
    }

    public String getNextRoadName() {
        return "";
    }

    public String getNextRoadNumber() {
        return "";
    }

    public Signpost getSignpost() {
        return null;
    }

    public Image getNextRoadImage() {
        return null;
    }

    /** The turn for a change of heading, in degrees (positive: to the right). */
    static Turn turnFor(double change) {
        double a = Math.abs(change);
        if (a < 10) return Turn.NO_TURN;
        if (a > 170) return Turn.RETURN;
        boolean right = change > 0;
        if (a < 45) return right ? Turn.LIGHT_RIGHT : Turn.LIGHT_LEFT;
        if (a < 120) return right ? Turn.QUITE_RIGHT : Turn.QUITE_LEFT;
        return right ? Turn.HEAVY_RIGHT : Turn.HEAVY_LEFT;
    }

    static Icon iconFor(Turn turn) {
        switch (turn) {
            case NO_TURN: return Icon.GO_STRAIGHT;
            case LIGHT_RIGHT: return Icon.LIGHT_RIGHT;
            case QUITE_RIGHT: return Icon.QUITE_RIGHT;
            case HEAVY_RIGHT: return Icon.HEAVY_RIGHT;
            case LIGHT_LEFT: return Icon.LIGHT_LEFT;
            case QUITE_LEFT: return Icon.QUITE_LEFT;
            case HEAVY_LEFT: return Icon.HEAVY_LEFT;
            case RETURN: return Icon.UTURN_LEFT;
            default: return Icon.UNDEFINED;
        }
    }
}
