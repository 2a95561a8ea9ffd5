package app.activityrequest;

import android.app.Activity;

import app.activity2.ActivityResultListener;

/**
 * Callback that launches an activity for a result, using the given request code and listener.
 */
public interface ActivityResultStarter {
    /**
     * Start an activity for a result.
     * @param activity the activity that starts the subactivity.
     * @param requestCode the request code to use.
     * @param listener listener to call when start activity completed.
     */
    void start(Activity activity, int requestCode, ActivityResultListener listener);
}
