package com.fenlerix.androidCommons.utils;

import com.fenlerix.androidCommons.services.ActivityLifecycleCallbacksAdapter;

/**
 * What a SingleActivityTypeLifecycleObserver forwards its activity's lifecycle to. Every step does
 * nothing here (ActivityLifecycleCallbacksAdapter): subclasses override the ones they need.
 */
public abstract class SingleActivityTypeLifecycleAdapter extends ActivityLifecycleCallbacksAdapter {
}
