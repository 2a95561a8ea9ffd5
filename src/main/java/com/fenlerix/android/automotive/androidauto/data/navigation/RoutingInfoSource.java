package com.fenlerix.android.automotive.androidauto.data.navigation;

import androidx.car.app.navigation.model.RoutingInfo;

import io.reactivex.Observable;

public interface RoutingInfoSource {
    Observable<RoutingInfo> getRoutingInfos();
    /**
     * Emits the app's own guidance (CoyoteRoutingInfo), beside the car library's RoutingInfo of
     * getRoutingInfos.
     */
    Observable<CoyoteRoutingInfo> getRoutingDestinations();
    void start();
    void stop();
}
