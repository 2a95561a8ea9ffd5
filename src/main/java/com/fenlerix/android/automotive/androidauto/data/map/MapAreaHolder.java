package com.fenlerix.android.automotive.androidauto.data.map;

import android.graphics.Rect;

import io.reactivex.Observable;
import io.reactivex.subjects.a_2;

public final class MapAreaHolder implements MapAreaProvider, MapAreaSubject {

    private final a_2<Rect> mapAreaStream = a_2.d();
    /**
     * Both getters hand out this one instance, so values pushed through the subject reach
     * subscribers of the stream.
     */
    private final a_2 mapAreaSubject = mapAreaStream;

    @Override
    public final Observable<Rect> getMapAreaStream() {
        return mapAreaSubject;
    }

    @Override
    public final a_2<Rect> getMapAreaSubject() {
        return mapAreaStream;
    }
}
