/*
 * Receives the remaining distance and arrival times for the current destination.
 */
package com.fenlerix.android.jump.service.here.listener;

import java.util.Date;

public interface DestinationInfoListener {
    void onDestinationInfo(int remainingDistance, Date timeOfArrival, long trafficTimeOfArrival);
}
