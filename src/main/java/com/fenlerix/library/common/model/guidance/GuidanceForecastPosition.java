package com.fenlerix.library.common.model.guidance;

import com.rennorex.location.LatLon;

/**
 * A point on the guided route and the heading there; filled by the engine for a given zoom.
 */
public class GuidanceForecastPosition {

    private LatLon position;
    private double heading;

    public GuidanceForecastPosition() {
    }

    public LatLon getPosition() {
        return position;
    }

    public void setPosition(LatLon position) {
        this.position = position;
    }

    /**
     * In degrees.
     */
    public double getHeading() {
        return heading;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }
}
