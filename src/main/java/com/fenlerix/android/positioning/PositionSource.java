package com.fenlerix.android.positioning;

import android.os.Handler;

import io.reactivex.m_2;

public interface PositionSource {
    /**
     * Stream of position updates, each delivered as a String.
     */
    public m_2<String> positionUpdates();

    void startUpdates(Handler handler);

}
