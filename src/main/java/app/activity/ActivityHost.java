package app.activity;

import android.app.Activity;
import android.content.Context;

import observable.Observable2;

/**
 * Supplies the activities a component runs in, and lets listeners wait until the host activity is
 * ready instead of reading it too early.
 */
public interface ActivityHost extends Observable2<Activity> {

    /**
     * Listener to notify when the host activity is ready
     *
     */
    interface ActivityReadyListener   {
        /**
         * Called when the host activitiy is created and ready
         *
         * @param activity the activity
         */
        void onActivityReady(Activity activity);
    }

    /**
     * Register a listener to be notified when the activity is created
     *
     * @param listener    the listener to register
     */
    void registerListener(ActivityReadyListener listener, boolean replaceable);

    /**
     * Get the primary activity
     *
     * @return the primary activity
     */
    Activity getPrimaryActivity();

    /**
     * Get the host activity
     *
     * @return the host activity
     */
    Activity getHostActivity();

    /**
     * Unregister a specific {@link ActivityReadyListener}
     *
     * @param readyListener the listener to remove
     */
    void unregisterListener(ActivityReadyListener readyListener);

    /**
     * Unlike the activity getters, this context is not tied to one activity's lifetime.
     */
    Context getApplicationContext();
}
