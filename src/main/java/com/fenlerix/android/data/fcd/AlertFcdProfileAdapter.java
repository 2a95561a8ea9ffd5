/*
 * Copies an alerting profile's enrichment flag and recording frequency into the FcdProfile shape
 * once, at construction, so later changes to the source profile are not seen.
 */
package com.fenlerix.android.data.fcd;

import com.fenlerix.libraries.alertingprofile.AlertFcdProfile;

import app.measure.Duration2;

public final class AlertFcdProfileAdapter implements FcdProfile {
    private final boolean enrichFcd;
    private final Duration2 recordingFrequency;

    public AlertFcdProfileAdapter(AlertFcdProfile alertFcdProfile) {
        this.enrichFcd = alertFcdProfile.isEnrichFcd();
        // The raw frequency is read as milliseconds, e.g. 1000 becomes a one-second duration.
        this.recordingFrequency = Duration2.ofMillis(alertFcdProfile.getRecordingFrequency());
    }

    @Override
    public boolean isEnrichFcd() {
        return enrichFcd;
    }

    @Override
    public Duration2 getRecordingFrequency() {
        return recordingFrequency;
    }
}
