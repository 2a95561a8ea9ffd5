/*
 * Device location source built with no listener, so its base class's notifyLocation forwards
 * nothing; start records the calling thread's Looper.
 */
package com.fenlerix.coyote.positioning.locationProvider;

import android.annotation.TargetApi;
import android.os.Looper;

public class AndroidLocationSource extends DeviceLocationSourceBase {
    private Looper looper;

    protected AndroidLocationSource() {
        super(null);
    }

    ///////////////////////////////
    // Location Provider methods //
    ///////////////////////////////
    @Override
    public void start() {
        looper = Looper.myLooper();
        throw null;
    }

    @Override
    @TargetApi(24)
    public void stop() {
        throw null;
    }
}
