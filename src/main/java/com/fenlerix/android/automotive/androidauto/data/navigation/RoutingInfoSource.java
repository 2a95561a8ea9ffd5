package com.fenlerix.android.automotive.androidauto.data.navigation;

import androidx.car.app.navigation.model.RoutingInfo;

import io.reactivex.Observable;

public interface RoutingInfoSource {
    Observable<RoutingInfo> getRoutingInfos();
    /**
     * Emits RoutingInfo2, a different type from the RoutingInfo of getRoutingInfos.
     */
    Observable<RoutingInfo2> getRoutingDestinations();
    void start();
    void stop();
}
