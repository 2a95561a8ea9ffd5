/*
 * Shows an error dialog when a refresh fails, holding it back until an activity is resumed. A
 * failure sets a pending flag, and the dialog is queued right away if an activity is current, or
 * otherwise on the next onResumed. Its OK button runs LoginRetryAction, which sends the login
 * retry event.
 */
package app.startup;

import android.app.Activity;

import app.activityrequest.RequestDispatcher;
import app.resources4.StringResources;
import app.util2.ActivityLifecycleDispatcher;
import app.util2.ActivityLifecycleHandler;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import dialog.DialogBuilder;
import dialog.DialogHost;
import org.koin.java.KoinJavaComponent;

public final class MatchBlockDialogHandler extends ActivityLifecycleHandler implements RefreshFailureHandler {
    private Activity currentActivity;
    /**
     * Set by onRefreshFailure and cleared once the dialog is queued, so several failures before a
     * resume yield one dialog.
     */
    private boolean matchBlockPending;
    private final CoyoteApplication application;

    public MatchBlockDialogHandler(ActivityLifecycleDispatcher dispatcher, CoyoteApplication application) {
        this.application = application;
        dispatcher.addListener(this);
    }

    private void showMatchBlockDialog(Activity activity, boolean matchBlockPending) {
        if ((activity != null) && matchBlockPending) {
            // Cleared before the dialog is built, so a later resume does not queue the same dialog
            // again.
            this.matchBlockPending = false;
            String message = application.getResources().getString(StringResources.match_block);
            DialogHost dialogHost = KoinJavaComponent.get(DialogHost.class);
            DialogBuilder builder = dialogHost.getDialogBuilder();

            builder.setType(DialogType.ERROR)
                    .setMessage(message)
                    .setPositiveButtonResource(StringResources.ok, LoginRetryAction.instance)
                    .setAnimated();
            // The dialog is enqueued rather than shown directly, so the dispatcher runs it in turn
            // with its other pending requests.
            RequestDispatcher dispatcher = KoinJavaComponent.get(RequestDispatcher.class);
            dispatcher.enqueueDialog(builder.create());
        }
    }

    @Override
    public void onRefreshFailure() {
        this.matchBlockPending = true;
        showMatchBlockDialog(this.currentActivity, this.matchBlockPending);
    }

    @Override
    public void onPaused(Activity activity) {
        // Clearing this on pause makes failures in the background wait for the next resume.
        this.currentActivity = null;
    }

    @Override
    public void onResumed(Activity activity) {
        this.currentActivity = activity;
        showMatchBlockDialog(activity, this.matchBlockPending);
    }
}
