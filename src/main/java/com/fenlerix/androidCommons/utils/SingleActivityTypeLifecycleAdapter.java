package com.fenlerix.androidCommons.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * What a SingleActivityTypeLifecycleObserver forwards its activity's lifecycle to. Every step does
 * nothing here: subclasses override the ones they need.
 */
public abstract class SingleActivityTypeLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
