/*
 * Answers every alert sound query with a fixed value: an invalid distance, a null sound name,
 * inactive and not repeating.
 */
package com.fenlerix.android.mobile.sound;

import com.fenlerix.coyote.commons.Distance;

import eu.rennorex.sound.model.AlertSoundModel;

public class DummyAlertSoundModel implements AlertSoundModel {

    @Override
    public final Distance getDistance() {
        return Distance.INVALID;
    }

    @Override
    public final String getSoundName() {
        // Callers reading the name must handle null.
        return null;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isRepeating() {
        return false;
    }
}
