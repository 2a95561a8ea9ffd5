package com.here.android.mpa.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/*
 * Stand-in for the map SDK class com.here.android.mpa.service.MapService (not served by any
 * registry); written from the app's calls. The Android service the map engine runs in; this engine
 * runs in the app's own process, so the service offers no binding.
 */
public class MapService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
