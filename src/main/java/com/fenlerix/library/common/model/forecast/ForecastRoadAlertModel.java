package com.fenlerix.library.common.model.forecast;

/**
 * An alert ahead on the road being driven (no route): where it starts and ends and what is known
 * of it.
 */
public class ForecastRoadAlertModel {

    private final String poiUniqueID;
    private final int alertType;
    private final int startKm;
    private final int endKm;
    private final int nbConfirmations;
    private final long lastConfirmationTime;
    private final int duration;
    private final int averageSpeed;
    private final int recommendedSpeed;
    private final int referenceSpeed;

    /**
     * @param startKm              kilometre point where the alert starts, like endKm where it ends
     * @param lastConfirmationTime seconds since the epoch
     * @param duration             seconds
     * @param averageSpeed         km/h, like the two speeds after it
     */
    public ForecastRoadAlertModel(String poiUniqueID, int alertType, int startKm, int endKm, int nbConfirmations,
                                  long lastConfirmationTime, int duration, int averageSpeed,
                                  int recommendedSpeed, int referenceSpeed) {
        this.poiUniqueID = poiUniqueID;
        this.alertType = alertType;
        this.startKm = startKm;
        this.endKm = endKm;
        this.nbConfirmations = nbConfirmations;
        this.lastConfirmationTime = lastConfirmationTime;
        this.duration = duration;
        this.averageSpeed = averageSpeed;
        this.recommendedSpeed = recommendedSpeed;
        this.referenceSpeed = referenceSpeed;
    }

    public String getPoiUniqueID() {
        return poiUniqueID;
    }

    public int getAlertType() {
        return alertType;
    }

    public int getStartKm() {
        return startKm;
    }

    public int getEndKm() {
        return endKm;
    }

    public int getNbConfirmations() {
        return nbConfirmations;
    }

    public long getLastConfirmationTime() {
        return lastConfirmationTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public int getRecommendedSpeed() {
        return recommendedSpeed;
    }

    public int getReferenceSpeed() {
        return referenceSpeed;
    }
}
