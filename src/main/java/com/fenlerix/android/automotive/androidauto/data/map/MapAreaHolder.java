/*
 * Shares one BehaviorSubject of Rect between a write side and a read side, so pushed map areas
 * reach stream subscribers and late subscribers get the latest one.
 */
package com.fenlerix.android.automotive.androidauto.data.map;

import android.graphics.Rect;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class MapAreaHolder implements MapAreaProvider, MapAreaSubject {

    private final BehaviorSubject<Rect> mapAreaStream = BehaviorSubject.create();
    private final BehaviorSubject mapAreaSubject = mapAreaStream;

    @Override
    public final Observable<Rect> getMapAreaStream() {
        return mapAreaSubject;
    }

    @Override
    public final BehaviorSubject<Rect> getMapAreaSubject() {
        return mapAreaStream;
    }
}
