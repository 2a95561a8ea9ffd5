/*
 * Turns a guidance instruction icon value into an Android drawable resource id using a static
 * lookup table that is filled once when the class loads. Callers pass an icon and get back an int
 * id. Any icon without an entry gets the id stored for UNDEFINED. No code here changes the table
 * after the static block, so lookups need no setup call and can run from any caller.
 */
package alert;

import com.fenlerix.android.R;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

import java.util.HashMap;

/**
 * Map ManeuverPoint icon object to icon from drawable resource.
 *
 */
public final class ManeuverIconMapper {
    /**
     * Raw map from icon values to boxed drawable ids; because it is raw, getIconResource has to
     * cast each value it reads back to int.
     */
    private static HashMap iconResources = new HashMap<>();

    static {
        // Only the values put below get their own drawable; every other icon value falls back to
        // this UNDEFINED entry at lookup time.
        iconResources.put(GuidanceInstructionIcon.UNDEFINED, R.drawable.maneuver_icon_0);
        iconResources.put(GuidanceInstructionIcon.GO_STRAIGHT,R.drawable.maneuver_icon_1);
        iconResources.put(GuidanceInstructionIcon.UTURN_RIGHT,R.drawable.maneuver_icon_2);
        iconResources.put(GuidanceInstructionIcon.UTURN_LEFT,R.drawable.maneuver_icon_3);
        iconResources.put(GuidanceInstructionIcon.KEEP_RIGHT,R.drawable.maneuver_icon_4);
        iconResources.put(GuidanceInstructionIcon.LIGHT_RIGHT,R.drawable.maneuver_icon_5);
        iconResources.put(GuidanceInstructionIcon.QUITE_RIGHT,R.drawable.maneuver_icon_6);
        iconResources.put(GuidanceInstructionIcon.HEAVY_RIGHT,R.drawable.maneuver_icon_7);
        iconResources.put(GuidanceInstructionIcon.KEEP_MIDDLE,R.drawable.maneuver_icon_8);
        iconResources.put(GuidanceInstructionIcon.KEEP_LEFT,R.drawable.maneuver_icon_9);
        iconResources.put(GuidanceInstructionIcon.LIGHT_LEFT,R.drawable.maneuver_icon_10);
        iconResources.put(GuidanceInstructionIcon.QUITE_LEFT,R.drawable.maneuver_icon_11);
        iconResources.put(GuidanceInstructionIcon.HEAVY_LEFT,R.drawable.maneuver_icon_12);
        iconResources.put(GuidanceInstructionIcon.ENTER_HIGHWAY_RIGHT_LANE,R.drawable.maneuver_icon_13);
        iconResources.put(GuidanceInstructionIcon.ENTER_HIGHWAY_LEFT_LANE,R.drawable.maneuver_icon_14);
        iconResources.put(GuidanceInstructionIcon.LEAVE_HIGHWAY_RIGHT_LANE,R.drawable.maneuver_icon_15);
        iconResources.put(GuidanceInstructionIcon.LEAVE_HIGHWAY_LEFT_LANE,R.drawable.maneuver_icon_16);
        iconResources.put(GuidanceInstructionIcon.HIGHWAY_KEEP_RIGHT,R.drawable.maneuver_icon_17);
        iconResources.put(GuidanceInstructionIcon.HIGHWAY_KEEP_LEFT,R.drawable.maneuver_icon_18);
        iconResources.put(GuidanceInstructionIcon.START,R.drawable.maneuver_icon_43);
        iconResources.put(GuidanceInstructionIcon.END,R.drawable.maneuver_icon_44);
        iconResources.put(GuidanceInstructionIcon.FERRY,R.drawable.maneuver_icon_45);
        iconResources.put(GuidanceInstructionIcon.PASS_STATION,R.drawable.maneuver_icon_46);
        iconResources.put(GuidanceInstructionIcon.HEAD_TO,R.drawable.maneuver_icon_47);
        iconResources.put(GuidanceInstructionIcon.CHANGE_LINE,R.drawable.maneuver_icon_48);
    }

    /**
     * A null argument, or an icon never put in the static block, fails containsKey because the
     * table holds no such key, so the UNDEFINED entry maneuver_icon_0 is returned. For example,
     * GO_STRAIGHT returns maneuver_icon_1.
     */
    public static int getIconResource(GuidanceInstructionIcon maneuverPointIcon) {
        return iconResources.containsKey(maneuverPointIcon) ? (int) iconResources.get(maneuverPointIcon) : (int) iconResources.get(GuidanceInstructionIcon.UNDEFINED);
    }

}
