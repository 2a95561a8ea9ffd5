package com.fenlerix.coyote.maps.services.notification;

import android.graphics.Bitmap;

import com.fenlerix.coyote.maps.services.navigation.Maneuver;

/**
 * Provides access to the bitmap manager to generate the instruction notification sent to the user.
 */
public interface NavigationNotificationDisplayInstructionGenerator {

    /**
     * Generate a bitmap from the current instruction.
     * @param currentManeuver     is the current maneuver.
     * @return the bitmap of the instruction.
     */
    Bitmap generateInstructionBitmap(Maneuver currentManeuver);
}
