/*
 * Write side that hands out the BehaviorSubject taking map-area Rect values.
 */
package com.fenlerix.android.automotive.androidauto.data.map;

import android.graphics.Rect;

import io.reactivex.subjects.BehaviorSubject;

public interface MapAreaSubject {
    BehaviorSubject<Rect> getMapAreaSubject();
}
