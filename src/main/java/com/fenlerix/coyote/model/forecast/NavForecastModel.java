/*
 * Contract for a forecast of alerts ahead on the road: callers set a distance threshold, register
 * listeners, read the current alerts and next alert distance, and call destroy when finished.
 */
package com.fenlerix.coyote.model.forecast;

import com.fenlerix.utils.commons.Distance;

import java.util.List;

public interface NavForecastModel {

	void setThreshold(float thresholdInMeters);

	void addListener(NavForecastModelListener listener);

	boolean isAvailable();

	void destroy();

	List<NavForecastAlert> getAlerts();

	void refresh();

	interface NavForecastModelListener {
		void onAlertsUpdated();
		void onProgressChanged(int currentProgress, int currentRemainingDistance, int targetRemainingDistance);
		void onForecastCleared();
		void onDistanceUpdated(Distance distance, float percent);
		void onForecastEnded();
	}

	Distance getNextAlertDistance();
}
