/*
 * Supplies an FcdProfile that never enriches and whose recording frequency is fixed at
 * Duration2.MAX.
 */
package com.fenlerix.android.data.fcd;

import app.measure.Duration2;

public final class DisabledFcdProfile implements FcdProfile {
    @Override public boolean isEnrichFcd() { return false; }
    @Override public Duration2 getRecordingFrequency() { return Duration2.MAX; }
}
