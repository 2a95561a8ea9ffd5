package com.fenlerix.android.automotive.androidauto.data.map;

import android.graphics.Rect;

import io.reactivex.subjects.a_2;

public interface MapAreaSubject {
    /**
     * Write side; in MapAreaHolder this is the same object returned by getMapAreaStream.
     */
    a_2<Rect> getMapAreaSubject();
}
