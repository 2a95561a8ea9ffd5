package app.factories;

import android.app.Activity;

import com.cydavo.library.remoteDatabase.couchbase.DispatchRunnable2;

import app.activity.ActivityHost;
import com.fenlerix.controller.Controller;

/**
 * Registers itself with the host on construction.
 */
public final class UiThreadActivityListener implements Controller, ActivityHost.ActivityReadyListener {
    public UiThreadActivityListener(ActivityHost activityHost) {
        activityHost.registerListener(this, true);
    }

    @Override // app.activity.ActivityHost.ActivityReadyListener
    public final void onActivityReady(Activity ownerActivity) {
        // A null activity is ignored. Otherwise the work is posted to that activity's UI thread.
        if (ownerActivity != null) {
            ownerActivity.runOnUiThread(new DispatchRunnable2(this, ownerActivity, 7));
        }
    }
}
