/*
 * Exposes TrafficStatus and car-library TravelEstimate streams as Observables, plus start() and
 * stop() lifecycle calls.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation;

import androidx.car.app.navigation.model.TravelEstimate;

import app.guidance.eta.TrafficStatus;
import io.reactivex.Observable;

public interface TravelEstimateSource {
    Observable<TrafficStatus> getTripDestinations();
    Observable<TravelEstimate> getTravelEstimates();
    void start();
    void stop();
}
