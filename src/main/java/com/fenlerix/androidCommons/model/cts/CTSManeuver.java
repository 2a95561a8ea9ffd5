package com.fenlerix.androidCommons.model.cts;

import com.fenlerix.utils.commons.Distance;

/**
 * One maneuver of the route as the guidance speaks it: its distances, what to do (action and
 * turn), the road signposted at the maneuver and the road taken after it.
 */
public class CTSManeuver {

    /**
     * What the maneuver is.
     */
    public enum CTSAction {
        UNDEFINED,
        INVALID,
        NO_ACTION,
        END,
        STOPOVER,
        JUNCTION,
        ROUNDABOUT,
        UTURN,
        ENTER_HIGHWAY_FROM_RIGHT,
        ENTER_HIGHWAY_FROM_LEFT,
        ENTER_HIGHWAY,
        LEAVE_HIGHWAY,
        CHANGE_HIGHWAY,
        CONTINUE_HIGHWAY,
        FERRY,
        PASS_JUNCTION,
        HEAD_TO,
        PASS_STATION,
        CHANGE_LINE
    }

    /**
     * Which way to turn; the roundabout exits follow each other, so an exit's number is its value
     * less ROUNDABOUT_1's, plus one.
     */
    public enum CTSTurn {
        UNDEFINED,
        NO_TURN,
        KEEP_MIDDLE,
        KEEP_RIGHT,
        LIGHT_RIGHT,
        QUITE_RIGHT,
        HEAVY_RIGHT,
        KEEP_LEFT,
        LIGHT_LEFT,
        QUITE_LEFT,
        HEAVY_LEFT,
        RETURN,
        ROUNDABOUT_1,
        ROUNDABOUT_2,
        ROUNDABOUT_3,
        ROUNDABOUT_4,
        ROUNDABOUT_5,
        ROUNDABOUT_6,
        ROUNDABOUT_7,
        ROUNDABOUT_8,
        ROUNDABOUT_9,
        ROUNDABOUT_10,
        ROUNDABOUT_11,
        ROUNDABOUT_12;

        public int value() {
            return ordinal();
        }
    }

    private final Distance distanceToNext;
    private final Distance distanceToWaypoint;
    private final CTSAction action;
    private final CTSTurn turn;
    private final String roadName;
    private final String roadNumber;
    private final String nextRoadName;
    private final String nextRoadNumber;

    public CTSManeuver(Distance distanceToNext, Distance distanceToWaypoint, CTSAction action, CTSTurn turn,
                       String roadName, String roadNumber, String nextRoadName, String nextRoadNumber) {
        this.distanceToNext = distanceToNext;
        this.distanceToWaypoint = distanceToWaypoint;
        this.action = action;
        this.turn = turn;
        this.roadName = roadName;
        this.roadNumber = roadNumber;
        this.nextRoadName = nextRoadName;
        this.nextRoadNumber = nextRoadNumber;
    }

    public Distance getDistanceToNext() {
        return distanceToNext;
    }

    public Distance getDistanceToWaypoint() {
        return distanceToWaypoint;
    }

    public CTSAction getAction() {
        return action;
    }

    public CTSTurn getTurn() {
        return turn;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getRoadNumber() {
        return roadNumber;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public String getNextRoadNumber() {
        return nextRoadNumber;
    }
}
