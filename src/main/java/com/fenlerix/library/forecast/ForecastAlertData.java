/*
 * Immutable record of one forecast alert: unique id, restitution id, alert type, start and end
 * kilometre, and jam duration, all fixed at construction.
 */
package com.fenlerix.library.forecast;

public class ForecastAlertData {
    private final int mAlertType;
    private final int mJamDuration;
    private final int mEndKm;
    private final int mRestitutionId;
    private final int mStartKm;
    private final String mUniqueId;

    public ForecastAlertData(String uniqueId, int restitutionId, int alertType, int startKm, int endKm, int jamDuration) {
        this.mUniqueId = uniqueId;
        this.mRestitutionId = restitutionId;
        this.mAlertType = alertType;
        this.mStartKm = startKm;
        this.mEndKm = endKm;
        this.mJamDuration = jamDuration;
    }
}
