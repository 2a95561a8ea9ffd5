/*
 * Narrows application-wide Activity lifecycle callbacks to one exact Activity class and forwards
 * each matching event to the registered SingleActivityTypeLifecycleAdapter instances. The
 * constructor registers an inner forwarder with the Application, so events flow as soon as the
 * object exists, and adapters added later see only later events. Every callback checks the runtime
 * class and then loops over the adapters. The resumed case does this loop through a static helper
 * instead of inline.
 */
package com.fenlerix.androidCommons.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

/**
 * Simple observer for a specific {@link Activity} class type lifecycle
 */
public class SingleActivityTypeLifecycleObserver implements TypeLifecycleObserver {

    /**
     * Compared by identity with activity.getClass(), never with instanceof.
     */
    private Class<? extends Activity> activityClass;
    private UniqueSafelyIterableArrayList<SingleActivityTypeLifecycleAdapter> adapters = new UniqueSafelyIterableArrayList<>();

    public SingleActivityTypeLifecycleObserver(Class<? extends Activity> activityClass, Application application) {
        this.activityClass = activityClass;
        // Each instance registers its own forwarder, so two observers for the same class each
        // receive every event and drive their own adapter lists.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleForwarder());
    }

    /**
     * Calls onActivityResumed on every adapter of the given observer. It does no class check, so
     * callers must filter first, as the forwarder's onActivityResumed does.
     */
    static void dispatchResumed(SingleActivityTypeLifecycleObserver singleActivityTypeLifecycleObserver, Activity activity) {
        for (SingleActivityTypeLifecycleAdapter adapter : singleActivityTypeLifecycleObserver.adapters) {
            adapter.onActivityResumed(activity);
        }
    }

    /**
     * The adapter goes straight into the list, with no class or null check here.
     */
    public void addAdapter(SingleActivityTypeLifecycleAdapter adapter) {  adapters.add(adapter); }

    private class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // This is an exact type match. With activityClass set to MainActivity, a MainActivity
            // instance matches, but a subclass of MainActivity is ignored.
            if (activity.getClass() == activityClass) {
                for (SingleActivityTypeLifecycleAdapter adapter : adapters) {
                    adapter.onActivityCreated(activity, savedInstanceState);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity.getClass() == activityClass) {
                for (SingleActivityTypeLifecycleAdapter adapter : adapters) {
                    adapter.onActivityStarted(activity);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity.getClass() == activityClass) {
                dispatchResumed(SingleActivityTypeLifecycleObserver.this, activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity.getClass() == activityClass) {
                for (SingleActivityTypeLifecycleAdapter adapter : adapters) {
                    adapter.onActivityPaused(activity);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.getClass() == activityClass) {
                for (SingleActivityTypeLifecycleAdapter adapter : adapters) {
                    adapter.onActivityStopped(activity);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            if (activity.getClass() == activityClass) {
                for (SingleActivityTypeLifecycleAdapter adapter : adapters) {
                    adapter.onActivitySaveInstanceState(activity, outState);
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity.getClass() == activityClass) {
                for (SingleActivityTypeLifecycleAdapter adapter : adapters) {
                    adapter.onActivityDestroyed(activity);
                }
            }
        }
    }
}
