/*
 * Maps guidance instruction icon values to drawable resource ids for the mobile theme. The table
 * is filled once in the static initializer. It is read only by getIconDrawable, which falls back
 * to the UNDEFINED drawable for any value that has no entry.
 */
package com.fenlerix.android.mobile.app.theme;

import androidx.annotation.DrawableRes;

import com.fenlerix.android.R;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

import java.util.HashMap;
import java.util.Map;

public class MobileInstructionThemeKeyHelper {

    /**
     * Private map keyed by enum value with drawable ids as values. No code here writes to it after
     * class initialization.
     */
    private static Map<GuidanceInstructionIcon, Integer> iconDrawables = new HashMap<>();
    static {
        // default icon
        iconDrawables.put(GuidanceInstructionIcon.UNDEFINED, R.drawable.maneuver_icon_0);
        // Each put pairs one icon value with its own drawable; adding a value here is enough to
        // stop it falling back to the default icon.
        iconDrawables.put(GuidanceInstructionIcon.GO_STRAIGHT, R.drawable.maneuver_icon_1);
        iconDrawables.put(GuidanceInstructionIcon.UTURN_RIGHT, R.drawable.maneuver_icon_2);
        iconDrawables.put(GuidanceInstructionIcon.UTURN_LEFT, R.drawable.maneuver_icon_3);
        iconDrawables.put(GuidanceInstructionIcon.KEEP_RIGHT, R.drawable.maneuver_icon_4);
        iconDrawables.put(GuidanceInstructionIcon.LIGHT_RIGHT, R.drawable.maneuver_icon_5);
        iconDrawables.put(GuidanceInstructionIcon.QUITE_RIGHT, R.drawable.maneuver_icon_6);
        iconDrawables.put(GuidanceInstructionIcon.HEAVY_RIGHT, R.drawable.maneuver_icon_7);
        iconDrawables.put(GuidanceInstructionIcon.KEEP_MIDDLE, R.drawable.maneuver_icon_8);
        iconDrawables.put(GuidanceInstructionIcon.KEEP_LEFT, R.drawable.maneuver_icon_9);
        iconDrawables.put(GuidanceInstructionIcon.LIGHT_LEFT, R.drawable.maneuver_icon_10);
        iconDrawables.put(GuidanceInstructionIcon.QUITE_LEFT, R.drawable.maneuver_icon_11);
        iconDrawables.put(GuidanceInstructionIcon.HEAVY_LEFT, R.drawable.maneuver_icon_12);
        iconDrawables.put(GuidanceInstructionIcon.ENTER_HIGHWAY_RIGHT_LANE, R.drawable.maneuver_icon_13);
        iconDrawables.put(GuidanceInstructionIcon.ENTER_HIGHWAY_LEFT_LANE, R.drawable.maneuver_icon_14);
        iconDrawables.put(GuidanceInstructionIcon.LEAVE_HIGHWAY_RIGHT_LANE, R.drawable.maneuver_icon_15);
        iconDrawables.put(GuidanceInstructionIcon.LEAVE_HIGHWAY_LEFT_LANE, R.drawable.maneuver_icon_16);
        iconDrawables.put(GuidanceInstructionIcon.HIGHWAY_KEEP_RIGHT, R.drawable.maneuver_icon_17);
        iconDrawables.put(GuidanceInstructionIcon.HIGHWAY_KEEP_LEFT, R.drawable.maneuver_icon_18);
        iconDrawables.put(GuidanceInstructionIcon.START, R.drawable.maneuver_icon_43);
        iconDrawables.put(GuidanceInstructionIcon.END, R.drawable.maneuver_icon_44);
        iconDrawables.put(GuidanceInstructionIcon.FERRY, R.drawable.maneuver_icon_45);
        iconDrawables.put(GuidanceInstructionIcon.PASS_STATION, R.drawable.maneuver_icon_46);
        iconDrawables.put(GuidanceInstructionIcon.HEAD_TO, R.drawable.maneuver_icon_47);
        iconDrawables.put(GuidanceInstructionIcon.CHANGE_LINE, R.drawable.maneuver_icon_48);
    }

    public static @DrawableRes int getIconDrawable(GuidanceInstructionIcon icon) {
        // Example: GO_STRAIGHT returns maneuver_icon_1, while a value without an entry, or null
        // (HashMap's containsKey accepts null), returns maneuver_icon_0. The UNDEFINED entry must
        // stay, because the fallback Integer is unboxed to int and a missing entry would throw
        // NullPointerException.
        return iconDrawables.containsKey(icon) ? iconDrawables.get(icon) : iconDrawables.get(GuidanceInstructionIcon.UNDEFINED);
    }
}
