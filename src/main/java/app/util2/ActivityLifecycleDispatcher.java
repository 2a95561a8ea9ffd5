/*
 * Forwards Android activity lifecycle events for a single activity class to registered handlers.
 * The constructor registers an inner tracker with the application; each tracker callback first
 * checks that the activity's runtime class equals the configured class exactly, then calls the
 * matching handler method on every registered handler in list order. Handlers added later receive
 * only events that occur after they are added.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import java.util.Iterator;

public final class ActivityLifecycleDispatcher {

    private UniqueSafelyIterableArrayList<ActivityLifecycleHandler> listeners = new UniqueSafelyIterableArrayList<>();

    /**
     * Compared with ==, so an instance of a subclass of this class does not match and its events
     * are dropped.
     */
    private Class<? extends Activity> activityClass;

    public ActivityLifecycleDispatcher(Class<? extends Activity> activityClass, Application application) {
        this.activityClass = activityClass;

        // Registered once per dispatcher; the application holds the tracker, and through it this
        // dispatcher, while it stays registered.
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public void addListener(ActivityLifecycleHandler listener) {
        this.listeners.add(listener);
    }



    /**
     * Resume events go through this static helper instead of an inline loop; it walks the same
     * listener list and passes only the activity.
     */
    static void notifyResumed(ActivityLifecycleDispatcher dispatcher, Activity activity) {
        Iterator<ActivityLifecycleHandler> it = dispatcher.listeners.iterator();
        while (it.hasNext()) {
            it.next().onResumed(activity);
        }
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Creation and save-state callbacks pass only the activity on to handlers; the Bundle is
         * not forwarded.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity.getClass() == activityClass) {
                Iterator<ActivityLifecycleHandler> it = listeners.iterator();
                while (it.hasNext()) {
                    it.next().onCreated(activity);
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity.getClass() == activityClass) {
                Iterator<ActivityLifecycleHandler> it = listeners.iterator();
                while (it.hasNext()) {
                    it.next().onDestroyed(activity);
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity.getClass() == activityClass) {
                Iterator<ActivityLifecycleHandler> it = listeners.iterator();
                while (it.hasNext()) {
                    it.next().onPaused(activity);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity.getClass() == activityClass) {
                notifyResumed(ActivityLifecycleDispatcher.this, activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            if (activity.getClass() == activityClass) {
                Iterator<ActivityLifecycleHandler> it = listeners.iterator();
                while (it.hasNext()) {
                    it.next().onSaveInstanceState(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity.getClass() == activityClass) {
                Iterator<ActivityLifecycleHandler> it = listeners.iterator();
                while (it.hasNext()) {
                    it.next().onStarted(activity);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.getClass() == activityClass) {
                Iterator<ActivityLifecycleHandler> it = listeners.iterator();
                while (it.hasNext()) {
                    it.next().onStopped(activity);
                }
            }
        }
    }


}
