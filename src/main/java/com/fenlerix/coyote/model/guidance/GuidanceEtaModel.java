package com.fenlerix.coyote.model.guidance;

import com.fenlerix.coyote.commons.DateTime;
import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.commons.Duration;

/**
 * Guidance ETA model
 */
public class GuidanceEtaModel {
    /**
     * Set only in the constructor and never reassigned. Nothing checks for null, so any getter may
     * return null.
     */
    private Distance distance;
    private Duration duration;
    private DateTime dateTime;

    /**
     * Instantiates a new Guidance eta model from distance, duration and ETA
     *
     * @param distance the total distance remaining before destination
     * @param duration the total duration remaining before destination
     * @param dateTime the destination ETA
     */
    public GuidanceEtaModel(Distance distance, Duration duration, DateTime dateTime){
        this.distance = distance;
        this.duration = duration;
        this.dateTime = dateTime;
    }

    public final Distance getDistance(){
        return this.distance;
    }

    public final Duration getDuration(){
        return this.duration;
    }

    public final DateTime getDateTime() {
        return dateTime;
    }
}
