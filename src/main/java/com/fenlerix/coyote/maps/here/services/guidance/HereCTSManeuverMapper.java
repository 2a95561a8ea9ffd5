/*
 * Converts a HERE routing Maneuver into a CTSManeuver. Two static lookup tables, filled once when
 * the class loads, translate HERE actions and turns into their CTS counterparts, and any value
 * missing from a table makes the conversion throw IllegalStateException. Distances are rounded
 * through DistanceHelper. The road name and number at the maneuver come from a signpost exit
 * direction, chosen by exit number for roundabouts and taken as the first entry otherwise. The
 * next road's name and number are read straight from the maneuver.
 */
package com.fenlerix.coyote.maps.here.services.guidance;

import com.fenlerix.androidCommons.model.cts.CTSManeuver;
import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.utils.commons.Distance;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Signpost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HereCTSManeuverMapper {

    /**
     * Keyed by HERE action. An action absent from this table cannot be converted, so every action
     * that may reach toCtsManeuver needs an entry here.
     */
    private static Map<Maneuver.Action, CTSManeuver.CTSAction> actionMap = new HashMap<>();
    /**
     * Keyed by HERE turn, covering roundabout exits 1 to 12. A turn absent from this table makes
     * toCtsManeuver throw.
     */
    private static Map<Maneuver.Turn, CTSManeuver.CTSTurn> turnMap = new HashMap<>();
    static {
        actionMap.put(Maneuver.Action.UNDEFINED,CTSManeuver.CTSAction.UNDEFINED);
        actionMap.put(Maneuver.Action.NO_ACTION,CTSManeuver.CTSAction.NO_ACTION);
        actionMap.put(Maneuver.Action.END,CTSManeuver.CTSAction.END);
        actionMap.put(Maneuver.Action.STOPOVER,CTSManeuver.CTSAction.STOPOVER);
        actionMap.put(Maneuver.Action.JUNCTION,CTSManeuver.CTSAction.JUNCTION);
        actionMap.put(Maneuver.Action.ROUNDABOUT,CTSManeuver.CTSAction.ROUNDABOUT);
        actionMap.put(Maneuver.Action.UTURN,CTSManeuver.CTSAction.UTURN);
        actionMap.put(Maneuver.Action.ENTER_HIGHWAY_FROM_RIGHT,CTSManeuver.CTSAction.ENTER_HIGHWAY_FROM_RIGHT);
        actionMap.put(Maneuver.Action.ENTER_HIGHWAY_FROM_LEFT,CTSManeuver.CTSAction.ENTER_HIGHWAY_FROM_LEFT);
        actionMap.put(Maneuver.Action.ENTER_HIGHWAY,CTSManeuver.CTSAction.ENTER_HIGHWAY);
        actionMap.put(Maneuver.Action.LEAVE_HIGHWAY,CTSManeuver.CTSAction.LEAVE_HIGHWAY);
        actionMap.put(Maneuver.Action.CHANGE_HIGHWAY,CTSManeuver.CTSAction.CHANGE_HIGHWAY);
        actionMap.put(Maneuver.Action.CONTINUE_HIGHWAY,CTSManeuver.CTSAction.CONTINUE_HIGHWAY);
        actionMap.put(Maneuver.Action.FERRY,CTSManeuver.CTSAction.FERRY);
        actionMap.put(Maneuver.Action.PASS_JUNCTION,CTSManeuver.CTSAction.PASS_JUNCTION);
        actionMap.put(Maneuver.Action.HEAD_TO,CTSManeuver.CTSAction.HEAD_TO);
        actionMap.put(Maneuver.Action.PASS_STATION,CTSManeuver.CTSAction.PASS_STATION);
        actionMap.put(Maneuver.Action.CHANGE_LINE,CTSManeuver.CTSAction.CHANGE_LINE);
        actionMap.put(Maneuver.Action.INVALID,CTSManeuver.CTSAction.INVALID);

        turnMap.put(Maneuver.Turn.UNDEFINED,CTSManeuver.CTSTurn.UNDEFINED);
        turnMap.put(Maneuver.Turn.NO_TURN,CTSManeuver.CTSTurn.NO_TURN);
        turnMap.put(Maneuver.Turn.KEEP_MIDDLE,CTSManeuver.CTSTurn.KEEP_MIDDLE);
        turnMap.put(Maneuver.Turn.KEEP_RIGHT,CTSManeuver.CTSTurn.KEEP_RIGHT);
        turnMap.put(Maneuver.Turn.LIGHT_RIGHT,CTSManeuver.CTSTurn.LIGHT_RIGHT);
        turnMap.put(Maneuver.Turn.QUITE_RIGHT,CTSManeuver.CTSTurn.QUITE_RIGHT);
        turnMap.put(Maneuver.Turn.HEAVY_RIGHT,CTSManeuver.CTSTurn.HEAVY_RIGHT);
        turnMap.put(Maneuver.Turn.KEEP_LEFT,CTSManeuver.CTSTurn.KEEP_LEFT);
        turnMap.put(Maneuver.Turn.LIGHT_LEFT,CTSManeuver.CTSTurn.LIGHT_LEFT);
        turnMap.put(Maneuver.Turn.QUITE_LEFT,CTSManeuver.CTSTurn.QUITE_LEFT);
        turnMap.put(Maneuver.Turn.HEAVY_LEFT,CTSManeuver.CTSTurn.HEAVY_LEFT);
        turnMap.put(Maneuver.Turn.RETURN,CTSManeuver.CTSTurn.RETURN);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_1,CTSManeuver.CTSTurn.ROUNDABOUT_1);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_2,CTSManeuver.CTSTurn.ROUNDABOUT_2);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_3,CTSManeuver.CTSTurn.ROUNDABOUT_3);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_4,CTSManeuver.CTSTurn.ROUNDABOUT_4);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_5,CTSManeuver.CTSTurn.ROUNDABOUT_5);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_6,CTSManeuver.CTSTurn.ROUNDABOUT_6);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_7,CTSManeuver.CTSTurn.ROUNDABOUT_7);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_8,CTSManeuver.CTSTurn.ROUNDABOUT_8);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_9,CTSManeuver.CTSTurn.ROUNDABOUT_9);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_10,CTSManeuver.CTSTurn.ROUNDABOUT_10);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_11,CTSManeuver.CTSTurn.ROUNDABOUT_11);
        turnMap.put(Maneuver.Turn.ROUNDABOUT_12,CTSManeuver.CTSTurn.ROUNDABOUT_12);
    }

    /**
     * Static and stateless apart from the two tables, which it only reads. The maneuver must be
     * non-null.
     */
    public static CTSManeuver toCtsManeuver(Maneuver take) {
        // Both distances pass through DistanceHelper.roundDistance, so the CTSManeuver never
        // carries the raw meter values reported by HERE.
        final Distance distanceToNext = DistanceHelper.roundDistance(Distance.fromMeters(take.getDistanceToNextManeuver()));
        // Built from getDistanceFromPreviousManeuver.
        final Distance distanceToWaypoint = DistanceHelper.roundDistance(Distance.fromMeters(take.getDistanceFromPreviousManeuver()));

        Maneuver.Action hereAction = take.getAction();
        // HashMap.get returns null for an unmapped key, and that null is turned into an
        // IllegalStateException naming the action.
        CTSManeuver.CTSAction action = actionMap.get(hereAction);
        if (action == null) {
            throw new IllegalStateException(String.format("Here Maneuver.Action %s not handled by CTSManeuver and HereCTSManeuverMapper", hereAction.name()));
        }

        Maneuver.Turn hereTurn = take.getTurn();
        // Same lookup-or-throw rule as for the action.
        CTSManeuver.CTSTurn turn = turnMap.get(hereTurn);
        if (turn == null) {
            throw new IllegalStateException(String.format("Here Maneuver.Turn %s not handled by CTSManeuver and HereCTSManeuverMapper", hereTurn.name()));
        }

        // Get next road info
        Signpost signpost = take.getSignpost();
        // Stays null when there is no signpost or no usable exit direction, which leaves both road
        // fields empty.
        Signpost.LocalizedLabel localizedLabel = null;
        if (signpost != null) {
            // For a roundabout, the exit number selects the exit direction label
            int turnExitDirectionIndex = 0;
            if (action == CTSManeuver.CTSAction.ROUNDABOUT) {
                // Offset from the first roundabout exit. If ROUNDABOUT_3's value is two above
                // ROUNDABOUT_1's, the index is 2 and the third exit direction is used.
                // Non-roundabout actions keep index 0.
                turnExitDirectionIndex = turn.value() - CTSManeuver.CTSTurn.ROUNDABOUT_1.value();
            }

            List<Signpost.LocalizedLabel> exitDirectionsList = signpost.getExitDirections();
            // A null list, or one no longer than the index, yields no label instead of being read.
            if (exitDirectionsList != null && exitDirectionsList.size() > turnExitDirectionIndex) {
                localizedLabel = exitDirectionsList.get(turnExitDirectionIndex);
            }
        }
        // The defaults are empty strings, not null, when no label is found.
        String roadNameOnManeuver = "";
        String roadNumberOnManeuver = "";
        if (localizedLabel != null) {
            roadNameOnManeuver = localizedLabel.getText();
            // The label's text becomes the road name, and its route name becomes the road number.
            roadNumberOnManeuver = localizedLabel.getRouteName();
        }
        // Read from the maneuver whether or not a signpost exists.
        String nextRoadName = take.getNextRoadName();
        String nextRoadNumber = take.getNextRoadNumber();


        // Argument order is: the two distances, action, turn, the label-derived road name and
        // number, then the next road name and number.
        return new CTSManeuver(
                distanceToNext,
                distanceToWaypoint,
                action,
                turn,
                roadNameOnManeuver,
                roadNumberOnManeuver,
                nextRoadName,
                nextRoadNumber
        );
    }

}
