package com.here.android.mpa.common;

import android.view.SurfaceHolder;

/*
 * Stand-in for the map SDK interface com.here.android.mpa.common.OffScreenRenderer (not served by
 * any registry); written from the app's calls. Something that draws onto a surface it is given.
 */
public interface OffScreenRenderer {
    interface SurfaceUpdatedListener {
        void onSurfaceUpdated();
    }

    void start(SurfaceHolder holder, SurfaceUpdatedListener listener);

    void stop();
}
