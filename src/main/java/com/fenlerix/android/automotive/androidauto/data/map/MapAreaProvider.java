/*
 * Read side that exposes map-area Rect values as an Observable stream.
 */
package com.fenlerix.android.automotive.androidauto.data.map;

import android.graphics.Rect;

import io.reactivex.Observable;

public interface MapAreaProvider {
    Observable<Rect> getMapAreaStream();
}
