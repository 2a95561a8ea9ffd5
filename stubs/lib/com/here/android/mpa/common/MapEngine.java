package com.here.android.mpa.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.MapEngine (not served by any
 * registry); written from the app's calls. The engine needs no data, licence or native library
 * here: init always succeeds, and its listener hears so on the main thread, as from a real start.
 */
public class MapEngine {
    private static MapEngine instance;
    private static volatile boolean initialized;

    private ApplicationContext applicationContext;
    private boolean resumed;

    private MapEngine() {
    }

    public static synchronized MapEngine getInstance() {
        if (instance == null) {
            instance = new MapEngine();
        }
        return instance;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public void init(ApplicationContext context, OnEngineInitListener listener) {
        applicationContext = context;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onEngineInitializationCompleted(OnEngineInitListener.Error.NONE);
            }
        });
    }

    /** The Android context the engine was started with, or null before init. */
    Context getContext() {
        return applicationContext == null ? null : applicationContext.getContext();
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}
