/*
 * Base for location sources: holds one listener, the last Location seen and an accuracy threshold
 * that setAccuracy changes and that stays 0 until set. notifyLocation wraps a Location in an
 * AndroidLocationDynamicMapPosition and passes it with a satellite count to the listener.
 */
package com.fenlerix.coyote.positioning.locationProvider;

import android.location.Location;

import com.fenlerix.coyote.positioning.model.AndroidLocationDynamicMapPosition;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

abstract public class LocationProviderSource {
	private final LocationSourceListener listener;
	protected Location lastLocation;
    private int accuracy;

    public LocationProviderSource(LocationSourceListener lsl) {
        this.listener = lsl;
    }
	public abstract void start();


	public abstract void stop();

    public int getAccuracy() { return accuracy; }

    protected void notifyLocation (Location location, int satellites) {
        // Before any lastLocation exists, a fix without accuracy or worse than the threshold is
        // given 90% of the threshold, e.g. threshold 50 and reported 80 give 45.0.
        if(lastLocation == null && (!location.hasAccuracy() || location.getAccuracy() > accuracy)) {
            location.setAccuracy(accuracy * 0.9f); // receiving less accurate position for first, hope it would improve
        }

        // A source built with a null listener drops every location here.
        if (listener != null) {
            listener.onLocationChanged(new AndroidLocationDynamicMapPosition(location), satellites);
        }
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public interface LocationSourceListener {
		void onLocationChanged(DynamicMapPosition position, int satelliteCount);
	}
}
