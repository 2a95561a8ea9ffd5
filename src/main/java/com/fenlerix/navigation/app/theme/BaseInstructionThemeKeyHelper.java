/*
 * Associates each listed guidance instruction icon with a theme key string. The static block fills
 * a shared HashMap once, when the class is initialized, so the entries are in place before any
 * code in the class can read them. It puts 25 entries with no key repeated. Each value is
 * GuidanceBarManeuverIcon followed by a two-digit suffix.
 */
package com.fenlerix.navigation.app.theme;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

import java.util.HashMap;
import java.util.Map;

public class BaseInstructionThemeKeyHelper {

    // Theme key of the maneuver icon for each guidance instruction icon
    private static Map<GuidanceInstructionIcon, String> themeKeysByIcon = new HashMap<>();

    static {
        // Suffixes 00 through 18 run in declaration order from UNDEFINED to HIGHWAY_KEEP_LEFT. An
        // icon that gets no put call has no entry, so a HashMap lookup for it returns null.
        themeKeysByIcon.put(GuidanceInstructionIcon.UNDEFINED, "GuidanceBarManeuverIcon00");
        themeKeysByIcon.put(GuidanceInstructionIcon.GO_STRAIGHT, "GuidanceBarManeuverIcon01");
        themeKeysByIcon.put(GuidanceInstructionIcon.UTURN_RIGHT, "GuidanceBarManeuverIcon02");
        themeKeysByIcon.put(GuidanceInstructionIcon.UTURN_LEFT, "GuidanceBarManeuverIcon03");
        themeKeysByIcon.put(GuidanceInstructionIcon.KEEP_RIGHT, "GuidanceBarManeuverIcon04");
        themeKeysByIcon.put(GuidanceInstructionIcon.LIGHT_RIGHT, "GuidanceBarManeuverIcon05");
        themeKeysByIcon.put(GuidanceInstructionIcon.QUITE_RIGHT, "GuidanceBarManeuverIcon06");
        themeKeysByIcon.put(GuidanceInstructionIcon.HEAVY_RIGHT, "GuidanceBarManeuverIcon07");
        themeKeysByIcon.put(GuidanceInstructionIcon.KEEP_MIDDLE, "GuidanceBarManeuverIcon08");
        themeKeysByIcon.put(GuidanceInstructionIcon.KEEP_LEFT, "GuidanceBarManeuverIcon09");
        themeKeysByIcon.put(GuidanceInstructionIcon.LIGHT_LEFT, "GuidanceBarManeuverIcon10");
        themeKeysByIcon.put(GuidanceInstructionIcon.QUITE_LEFT, "GuidanceBarManeuverIcon11");
        themeKeysByIcon.put(GuidanceInstructionIcon.HEAVY_LEFT, "GuidanceBarManeuverIcon12");
        themeKeysByIcon.put(GuidanceInstructionIcon.ENTER_HIGHWAY_RIGHT_LANE, "GuidanceBarManeuverIcon13");
        themeKeysByIcon.put(GuidanceInstructionIcon.ENTER_HIGHWAY_LEFT_LANE, "GuidanceBarManeuverIcon14");
        themeKeysByIcon.put(GuidanceInstructionIcon.LEAVE_HIGHWAY_RIGHT_LANE, "GuidanceBarManeuverIcon15");
        themeKeysByIcon.put(GuidanceInstructionIcon.LEAVE_HIGHWAY_LEFT_LANE, "GuidanceBarManeuverIcon16");
        themeKeysByIcon.put(GuidanceInstructionIcon.HIGHWAY_KEEP_RIGHT, "GuidanceBarManeuverIcon17");
        themeKeysByIcon.put(GuidanceInstructionIcon.HIGHWAY_KEEP_LEFT, "GuidanceBarManeuverIcon18");
        // Numbering resumes at 43 here, so START through CHANGE_LINE take 43 to 48, and suffixes
        // 19 to 42 are given to no icon in this map.
        themeKeysByIcon.put(GuidanceInstructionIcon.START, "GuidanceBarManeuverIcon43");
        themeKeysByIcon.put(GuidanceInstructionIcon.END, "GuidanceBarManeuverIcon44");
        themeKeysByIcon.put(GuidanceInstructionIcon.FERRY, "GuidanceBarManeuverIcon45");
        themeKeysByIcon.put(GuidanceInstructionIcon.PASS_STATION, "GuidanceBarManeuverIcon46");
        themeKeysByIcon.put(GuidanceInstructionIcon.HEAD_TO, "GuidanceBarManeuverIcon47");
        themeKeysByIcon.put(GuidanceInstructionIcon.CHANGE_LINE, "GuidanceBarManeuverIcon48");
    }
}
