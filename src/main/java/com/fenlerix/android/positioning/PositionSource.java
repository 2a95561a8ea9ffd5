/*
 * Source of position updates, delivered as a String observable and started with an Android
 * Handler.
 */
package com.fenlerix.android.positioning;

import android.os.Handler;

import io.reactivex.Observable;

public interface PositionSource {
    public Observable<String> positionUpdates();

    void startUpdates(Handler handler);

}
