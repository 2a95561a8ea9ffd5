/*
 * Holds one alert ahead on the guided route as an immutable value: every field is final and set
 * once by the constructor, and each getter returns the stored value unchanged. Instances are
 * carried in a GuidanceForecastModel, whose trackLength is in metres like distanceStart. A
 * position along the route is given twice, as a distance and as a ratio. The highlight is given as
 * two points, each with its own bearing. There is no equals or hashCode, so two instances built
 * from the same values still compare unequal.
 */
package com.fenlerix.library.common.model.guidance;

import com.fenlerix.library.common.model.alertprofile.AlertDisplayProfile;
import com.fenlerix.library.common.model.alertprofile.AlertMapDisplayProfile;
import com.rennorex.location.LatLon;

/**
 * An alert ahead on the guided route: where it starts and ends on the route, where it is
 * highlighted, and what is known of it.
 */
public class ForecastPoi {

    private final String poiId;
    private final int alertType;
    /**
     * Together with distanceEnd this gives the span of the alert along the route; the constructor
     * stores both as given and does not check their order.
     */
    private final double distanceStart;
    private final double distanceEnd;
    /**
     * The ratios are stored separately and are not computed from the distances here, so a caller
     * that changes one pair must also pass a matching other pair.
     */
    private final double distanceStartRatio;
    private final double distanceEndRatio;
    /**
     * The constructor keeps the LatLon references it is given, so the getters return those same
     * objects; nothing checks them, so either may be null.
     */
    private final LatLon highlightLatLon;
    private final LatLon highlightEndLatLon;
    /**
     * Each bearing belongs to the highlight point of the same name: highlightBearing to
     * highlightLatLon, and highlightEndBearing to highlightEndLatLon.
     */
    private final double highlightBearing;
    private final double highlightEndBearing;
    private final int nbConfirmations;
    /**
     * This is in milliseconds, but ForecastRoadAlertModel keeps its lastConfirmationTime in
     * seconds, so moving between the two needs a factor of 1000; for example, 60 s is 60000 ms.
     */
    private final long lastConfirmationTime;
    /**
     * A long count of seconds, whereas ForecastRoadAlertModel keeps its duration as an int.
     */
    private final long jamDuration;
    private final int averageSpeed;
    private final int recommendedSpeed;
    private final int referenceSpeed;
    /**
     * The two display types come from different profile classes: the icon type from
     * AlertMapDisplayProfile and the forecast type from AlertDisplayProfile.
     */
    private final AlertMapDisplayProfile.IconDisplayType iconDisplayType;
    private final AlertDisplayProfile.ForecastDisplayType forecastDisplayType;

    /**
     * @param distanceStart        metres from the start of the route
     * @param lastConfirmationTime milliseconds since the epoch
     * @param jamDuration          seconds
     * @param averageSpeed         km/h, like the two speeds after it
     */
    public ForecastPoi(String poiId, int alertType, double distanceStart, double distanceEnd,
                       double distanceStartRatio, double distanceEndRatio,
                       LatLon highlightLatLon, LatLon highlightEndLatLon,
                       double highlightBearing, double highlightEndBearing,
                       int nbConfirmations, long lastConfirmationTime, long jamDuration,
                       int averageSpeed, int recommendedSpeed, int referenceSpeed,
                       AlertMapDisplayProfile.IconDisplayType iconDisplayType,
                       AlertDisplayProfile.ForecastDisplayType forecastDisplayType) {
        this.poiId = poiId;
        this.alertType = alertType;
        this.distanceStart = distanceStart;
        this.distanceEnd = distanceEnd;
        this.distanceStartRatio = distanceStartRatio;
        this.distanceEndRatio = distanceEndRatio;
        this.highlightLatLon = highlightLatLon;
        this.highlightEndLatLon = highlightEndLatLon;
        this.highlightBearing = highlightBearing;
        this.highlightEndBearing = highlightEndBearing;
        this.nbConfirmations = nbConfirmations;
        this.lastConfirmationTime = lastConfirmationTime;
        this.jamDuration = jamDuration;
        this.averageSpeed = averageSpeed;
        this.recommendedSpeed = recommendedSpeed;
        this.referenceSpeed = referenceSpeed;
        this.iconDisplayType = iconDisplayType;
        this.forecastDisplayType = forecastDisplayType;
    }

    public String getPoiId() {
        return poiId;
    }

    public int getAlertType() {
        return alertType;
    }

    public double getDistanceStart() {
        return distanceStart;
    }

    public double getDistanceEnd() {
        return distanceEnd;
    }

    public double getDistanceStartRatio() {
        return distanceStartRatio;
    }

    public double getDistanceEndRatio() {
        return distanceEndRatio;
    }

    public LatLon getHighlightLatLon() {
        return highlightLatLon;
    }

    public LatLon getHighlightEndLatLon() {
        return highlightEndLatLon;
    }

    public double getHighlightBearing() {
        return highlightBearing;
    }

    public double getHighlightEndBearing() {
        return highlightEndBearing;
    }

    public int getNbConfirmations() {
        return nbConfirmations;
    }

    public long getLastConfirmationTime() {
        return lastConfirmationTime;
    }

    public long getJamDuration() {
        return jamDuration;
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

    public AlertMapDisplayProfile.IconDisplayType getIconDisplayType() {
        return iconDisplayType;
    }

    public AlertDisplayProfile.ForecastDisplayType getForecastDisplayType() {
        return forecastDisplayType;
    }
}
