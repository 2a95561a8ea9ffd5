package app.util2;

import android.app.Activity;

/**
 * Receives the lifecycle steps of the activities an ActivityLifecycleDispatcher watches. Every step
 * does nothing here: subclasses override the ones they need.
 */
public abstract class ActivityLifecycleHandler {

    public void onCreated(Activity activity) {
    }

    public void onStarted(Activity activity) {
    }

    public void onResumed(Activity activity) {
    }

    public void onPaused(Activity activity) {
    }

    public void onStopped(Activity activity) {
    }

    public void onSaveInstanceState(Activity activity) {
    }

    public void onDestroyed(Activity activity) {
    }
}
