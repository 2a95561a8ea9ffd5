/*
 * Maps guidance instruction icons to theme key strings and looks a key up for a given icon. The
 * map is filled once by the static initializer when the class loads and is only read afterwards,
 * by getThemeKey. Icons without an entry resolve to the key stored for UNDEFINED, so a lookup
 * yields a usable key as long as that entry stays in the map. getThemeKey has package access, so
 * only code in this package can call it.
 */
package com.fenlerix.android.jump.activity.utils;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

import java.util.HashMap;
import java.util.Map;

public class BaseInstructionThemeKeyHelper {

    /**
     * Written only in the static block below and read only by getThemeKey. Adding an icon means
     * adding a put here, or the icon silently falls back to the UNDEFINED key.
     */
    private static Map<GuidanceInstructionIcon, String> iconThemeKeys;

    static {
        iconThemeKeys = new HashMap<>();
        iconThemeKeys.put(GuidanceInstructionIcon.UNDEFINED,"GuidanceBarManeuverIcon00");
        iconThemeKeys.put(GuidanceInstructionIcon.GO_STRAIGHT,"GuidanceBarManeuverIcon01");
        iconThemeKeys.put(GuidanceInstructionIcon.UTURN_RIGHT,"GuidanceBarManeuverIcon02");
        iconThemeKeys.put(GuidanceInstructionIcon.UTURN_LEFT,"GuidanceBarManeuverIcon03");
        iconThemeKeys.put(GuidanceInstructionIcon.KEEP_RIGHT,"GuidanceBarManeuverIcon04");
        iconThemeKeys.put(GuidanceInstructionIcon.LIGHT_RIGHT,"GuidanceBarManeuverIcon05");
        iconThemeKeys.put(GuidanceInstructionIcon.QUITE_RIGHT,"GuidanceBarManeuverIcon06");
        iconThemeKeys.put(GuidanceInstructionIcon.HEAVY_RIGHT,"GuidanceBarManeuverIcon07");
        iconThemeKeys.put(GuidanceInstructionIcon.KEEP_MIDDLE,"GuidanceBarManeuverIcon08");
        iconThemeKeys.put(GuidanceInstructionIcon.KEEP_LEFT,"GuidanceBarManeuverIcon09");
        iconThemeKeys.put(GuidanceInstructionIcon.LIGHT_LEFT,"GuidanceBarManeuverIcon10");
        iconThemeKeys.put(GuidanceInstructionIcon.QUITE_LEFT,"GuidanceBarManeuverIcon11");
        iconThemeKeys.put(GuidanceInstructionIcon.HEAVY_LEFT,"GuidanceBarManeuverIcon12");
        iconThemeKeys.put(GuidanceInstructionIcon.ENTER_HIGHWAY_RIGHT_LANE,"GuidanceBarManeuverIcon13");
        iconThemeKeys.put(GuidanceInstructionIcon.ENTER_HIGHWAY_LEFT_LANE,"GuidanceBarManeuverIcon14");
        iconThemeKeys.put(GuidanceInstructionIcon.LEAVE_HIGHWAY_RIGHT_LANE,"GuidanceBarManeuverIcon15");
        iconThemeKeys.put(GuidanceInstructionIcon.LEAVE_HIGHWAY_LEFT_LANE,"GuidanceBarManeuverIcon16");
        iconThemeKeys.put(GuidanceInstructionIcon.HIGHWAY_KEEP_RIGHT,"GuidanceBarManeuverIcon17");
        iconThemeKeys.put(GuidanceInstructionIcon.HIGHWAY_KEEP_LEFT,"GuidanceBarManeuverIcon18");

        iconThemeKeys.put(GuidanceInstructionIcon.START,"GuidanceBarManeuverIcon43");
        iconThemeKeys.put(GuidanceInstructionIcon.END,"GuidanceBarManeuverIcon44");
        iconThemeKeys.put(GuidanceInstructionIcon.FERRY,"GuidanceBarManeuverIcon45");
        iconThemeKeys.put(GuidanceInstructionIcon.PASS_STATION,"GuidanceBarManeuverIcon46");
        iconThemeKeys.put(GuidanceInstructionIcon.HEAD_TO,"GuidanceBarManeuverIcon47");
        iconThemeKeys.put(GuidanceInstructionIcon.CHANGE_LINE,"GuidanceBarManeuverIcon48");
    }

    /**
     * Returns the mapped key, or the UNDEFINED key when the icon has no entry. A null icon is also
     * sent to the fallback, because no null key is ever put. Example: START returns
     * "GuidanceBarManeuverIcon43", while an icon that was never put returns
     * "GuidanceBarManeuverIcon00".
     */
    static String getThemeKey(GuidanceInstructionIcon instructionIcon) {
        if(iconThemeKeys.containsKey(instructionIcon)) {
            return iconThemeKeys.get(instructionIcon);
        } else {
            // If the UNDEFINED entry were removed, this branch would return null instead of a key.
            return  iconThemeKeys.get(GuidanceInstructionIcon.UNDEFINED);
        }
    }
}
