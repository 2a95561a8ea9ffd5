/*
 * Exposes two streams: speed limit events and whether the provider is enabled.
 */
package com.fenlerix.android.speedlimit.services;

import io.reactivex.Observable;
public interface SpeedLimitProvider {

    Observable<DefaultSpeedLimitApiInitializerService.SpeedLimitApiEvent> observeSpeedLimit();
    Observable<Boolean> observeEnabled();
}
