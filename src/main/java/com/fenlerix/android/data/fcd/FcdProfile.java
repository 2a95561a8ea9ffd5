/*
 * Declares the enrichment flag and recording frequency every FCD profile supplies.
 */
package com.fenlerix.android.data.fcd;

import app.measure.Duration2;

public interface FcdProfile {
    boolean isEnrichFcd();
    Duration2 getRecordingFrequency();
}
