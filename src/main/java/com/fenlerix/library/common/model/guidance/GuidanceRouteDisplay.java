package com.fenlerix.library.common.model.guidance;

import com.rennorex.location.LatLon;

import java.util.ArrayList;
import java.util.List;

/**
 * An alert lying on the guided route, as the engine computes it for display: its points and what
 * is known of it.
 */
public class GuidanceRouteDisplay {

    private final String id;
    private final int poiType;
    private final int confirmationCount;
    private final long lastConfirmationDate;
    private final int speedLimit;
    private final int length;
    private final int jamDuration;
    /**
     * The points of the alert along the route.
     */
    public final List<LatLon> vR;

    /**
     * @param lastConfirmationDate milliseconds since the epoch
     * @param jamDuration          seconds
     */
    public GuidanceRouteDisplay(String id, int poiType, int confirmationCount, long lastConfirmationDate,
                                int speedLimit, int length, int jamDuration, List<LatLon> points) {
        this.id = id;
        this.poiType = poiType;
        this.confirmationCount = confirmationCount;
        this.lastConfirmationDate = lastConfirmationDate;
        this.speedLimit = speedLimit;
        this.length = length;
        this.jamDuration = jamDuration;
        this.vR = points != null ? points : new ArrayList<LatLon>();
    }

    public String getId() {
        return id;
    }

    public int getPoiType() {
        return poiType;
    }

    public int getConfirmationCount() {
        return confirmationCount;
    }

    public long getLastConfirmationDate() {
        return lastConfirmationDate;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public int getLength() {
        return length;
    }

    public int getJamDuration() {
        return jamDuration;
    }

    public List<LatLon> getVR() {
        return vR;
    }
}
