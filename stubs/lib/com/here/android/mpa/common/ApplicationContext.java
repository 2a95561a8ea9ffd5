package com.here.android.mpa.common;

import android.content.Context;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.ApplicationContext (not served by any
 * registry); written from the app's calls. The Android context and options the engine starts with.
 */
public class ApplicationContext {
    private final Context context;
    private boolean enhancedMapMatcher = true;

    public ApplicationContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public void enableEnhancedMapMatcher(boolean enabled) {
        enhancedMapMatcher = enabled;
    }
}
