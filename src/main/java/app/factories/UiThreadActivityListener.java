package app.factories;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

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
            // Both calls are needed to leave fullscreen: FORCE_NOT_FULLSCREEN alone would leave the
            // fullscreen flag set on the window.
            ownerActivity.runOnUiThread(() -> {
                Window window = ownerActivity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            });
        }
    }
}
