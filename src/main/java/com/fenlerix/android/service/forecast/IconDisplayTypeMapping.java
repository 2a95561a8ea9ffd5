/*
 * Builds lookup tables that map each enum constant's ordinal to a case number for switches over
 * IconDisplayType and IconPosition. Case numbers run from 1 in the order assigned here. Each array
 * is sized by the enum's values count at run time. If a constant is absent at run time, its
 * NoSuchFieldError is swallowed and the remaining entries are still filled in.
 */
package com.fenlerix.android.service.forecast;

import com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition;
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType;

// Ordinal lookup tables used when switching over IconDisplayType and IconPosition.
public final class IconDisplayTypeMapping {
    public static final int[] $SwitchMap$com$fenlerix$coyote$services$alertingprofile$forecast$profile$IconDisplayType;
    public static final int[] $SwitchMap$com$fenlerix$coyote$services$alertingprofile$display$profile$IconPosition;

    static {
        // Slots that are never assigned stay 0, which matches no case, so a switch over that
        // constant falls through to its default.
        int[] iconDisplayTypes = new int[IconDisplayType.values().length];
        try {
            iconDisplayTypes[IconDisplayType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconDisplayTypes[IconDisplayType.BEGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iconDisplayTypes[IconDisplayType.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iconDisplayTypes[IconDisplayType.BOTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fenlerix$coyote$services$alertingprofile$forecast$profile$IconDisplayType = iconDisplayTypes;
        // Same scheme for IconPosition: LEFT maps to 1 and RIGHT maps to 2.
        int[] iconPositions = new int[IconPosition.values().length];
        try {
            iconPositions[IconPosition.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconPositions[IconPosition.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fenlerix$coyote$services$alertingprofile$display$profile$IconPosition = iconPositions;
    }
}
