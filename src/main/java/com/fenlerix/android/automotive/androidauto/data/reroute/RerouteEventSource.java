/*
 * Exposes reroute events as StateListener values and a Unit status stream, with stop and clear
 * calls.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute;

import io.reactivex.Observable;

import listener.StateListener;
import kotlin.Unit;

public interface RerouteEventSource {
    Observable<StateListener> getRerouteEvents();
    Observable<Unit> getRerouteStatus();
    void stopReroute();
    void clearReroute();
}
