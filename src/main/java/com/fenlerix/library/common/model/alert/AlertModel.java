/*
 * Holds an immutable snapshot of one alert as shown to the user. It covers identity, zone and POI
 * type, current and average speeds, distance to the end both as a number and as ready-made display
 * strings, confirmation data, flags, limits, progress, time in a jam, priority, country and
 * vigilance data. Everything is fixed in the constructor. Two getters decode stored ints into
 * enums on each call, getPoi through Poi.fromId and getVigilanceState through
 * VigilanceState.fromId, while the raw ints stay available through getPoiType and
 * getVigilanceStateId. Unlike the database models, this class is not Serializable.
 */
package com.fenlerix.library.common.model.alert;

import com.lordevia.application.Poi;

public class AlertModel {

    private final String id;
    private final int zoneId;
    private final int poiType;
    private final double currentSpeed;
    private final double currentAverageSpeed;
    private final double distanceToEnd;
    /**
     * The displayed distance and its unit are stored as given. Nothing here derives them from
     * distanceToEnd.
     */
    private final String distanceToEndDisplayed;
    private final String distanceToEndUnitDisplayed;
    private final int confirmationCount;
    private final int lastConfirmation;
    private final boolean isMuted;

    private final boolean isOverSpeed;
    private final int speedLimit;
    private final int averageSpeedLimit;
    private final int progress;
    private final double recommendedAverageSpeed;
    private final int remainingTimeInJam;
    private final int priority;
    private final boolean atEnd;
    private final boolean confirmationAsked;
    private final String countryCode;

    //added for Vigilance POI
    private final int vigilanceState;
    /**
     * The vigilance speeds are stored next to vigilanceState. Like every field, they are set only
     * through the constructor.
     */
    private final double vigilanceTriggerSpeed;
    private final double vigilanceSpeedRef;


    /**
     * The constructor takes 24 positional arguments, and runs of the same type sit side by side.
     * For example, speedLimit, averageSpeedLimit and progress are all int, and currentSpeed,
     * currentAverageSpeed and distanceToEnd are all double. Swapped arguments compile without
     * error, so callers must keep exactly this order.
     */
    public AlertModel(String id, int zoneId, int poiType, double currentSpeed, double currentAverageSpeed, double distanceToEnd, String distanceToEndDisplayed, String distanceToEndUnitDisplayed, int confirmationCount, int lastConfirmation, boolean isMuted, boolean isOverSpeed, int speedLimit, int averageSpeedLimit, int progress, double recommendedAverageSpeed, int remainingTimeInJam,  int priority, boolean atEnd,  boolean confirmationAsked, String countryCode, int vigilanceState, double vigilanceTriggerSpeed, double vigilanceSpeedRef) {
        this.id = id;
        this.zoneId = zoneId;
        this.poiType = poiType;
        this.currentSpeed = currentSpeed;
        this.currentAverageSpeed = currentAverageSpeed;
        this.distanceToEnd = distanceToEnd;
        this.distanceToEndDisplayed = distanceToEndDisplayed;
        this.distanceToEndUnitDisplayed = distanceToEndUnitDisplayed;
        this.confirmationCount = confirmationCount;
        this.lastConfirmation = lastConfirmation;

        this.isMuted = isMuted;
        this.isOverSpeed = isOverSpeed;
        this.speedLimit = speedLimit;
        this.averageSpeedLimit = averageSpeedLimit;

        this.progress = progress;
        this.recommendedAverageSpeed = recommendedAverageSpeed;
        this.remainingTimeInJam = remainingTimeInJam;

        this.priority = priority;
        this.atEnd = atEnd;
        this.confirmationAsked = confirmationAsked;
        this.countryCode = countryCode;

        this.vigilanceState = vigilanceState;
        this.vigilanceTriggerSpeed = vigilanceTriggerSpeed;
        this.vigilanceSpeedRef = vigilanceSpeedRef;

    }

    public int getAverageSpeedLimit() {
        return averageSpeedLimit;
    }

    public int getConfirmationCount() {
        return confirmationCount;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getCurrentAverageSpeed() {
        return currentAverageSpeed;
    }

    public double getCurrentSpeed() {
        return currentSpeed;
    }

    public double getDistanceToEnd() {
        return distanceToEnd;
    }

    public String getDistanceToEndDisplayed() {
        return distanceToEndDisplayed;
    }

    public String getDistanceToEndUnitDisplayed() {
        return distanceToEndUnitDisplayed;
    }

    public String getId() {
        return id;
    }

    public int getLastConfirmation() {
        return lastConfirmation;
    }

    /**
     * The Poi is rebuilt from poiType on every call rather than stored. The result depends
     * entirely on Poi.fromId.
     */
    public Poi getPoi() {
        return Poi.fromId(poiType);
    }

    public int getPoiType() {
        return poiType;
    }

    public int getPriority() {
        return priority;
    }

    public int getProgress() {
        return progress;
    }

    public double getRecommendedAverageSpeed() {
        return recommendedAverageSpeed;
    }

    public int getRemainingTimeInJam() {
        return remainingTimeInJam;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public int getZoneId() {
        return zoneId;
    }

    public boolean isAtEnd() {
        return atEnd;
    }

    public boolean isConfirmationAsked() {
        return confirmationAsked;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public boolean isOverSpeed() {
        return isOverSpeed;
    }

    public double getVigilanceSpeedRef() {
        return vigilanceSpeedRef;
    }

    /**
     * This can return null. VigilanceState.fromId only knows ids 0 to 3, so a stored 5 gives null.
     * Use getVigilanceStateId when the raw value is needed.
     */
    public VigilanceState getVigilanceState() {
        return VigilanceState.fromId(vigilanceState);
    }

    public int getVigilanceStateId() {
        return vigilanceState;
    }

    public double getVigilanceTriggerSpeed() {
        return vigilanceTriggerSpeed;
    }

}
