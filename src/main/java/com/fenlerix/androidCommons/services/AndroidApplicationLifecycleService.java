package com.fenlerix.androidCommons.services;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.fenlerix.coyote.services.applicationLifecycle.ApplicationLifecycleService;

/**
 * Dispatches activity changes to registered {@link AndroidApplicationLifecycleServiceListener}s.
 */
public interface AndroidApplicationLifecycleService extends ApplicationLifecycleService<Activity> {
    /**
     * Register a lifecycleListener.
     */
    void addListener(AndroidApplicationLifecycleServiceListener lifecycleListener);

    /**
     * Register a lifecycleListener with the given delivery flag.
     */
    void addListenerWithDelivery(AndroidApplicationLifecycleServiceListener lifecycleListener, boolean deliverCurrentState);

    void removeListener(AndroidApplicationLifecycleServiceListener lifecycleListener);

    /**
     * @return current activity.
     */
    Activity requireActivity();

    /**
     * Get the current associated activity, can be null if not available.
     * @return current activity if available, otherwise null.
     */
    @Nullable Activity getActivity();
    /**
     * Unlike getActivity, this method carries no null marker.
     */
    Context getApplicationContext();

    /**
     * Listener called from {@link AndroidApplicationLifecycleService}.
     */
    interface AndroidApplicationLifecycleServiceListener {
        /**
         * May be called with null when no activity is available, so implementations must handle
         * null.
         */
        void onActivityChanged(@Nullable Activity activity);
    }
}
