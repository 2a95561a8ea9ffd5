/*
 * Queued request that passes a caller-supplied starter and listener to the resumed host's
 * startWithResultCallback, so the host does the launch and delivers the result.
 */
package app.activityrequest;

import app.activity2.ActivityHost;
import app.activity2.ActivityResultListener;
import asset.copy.Command;

public final class ActivityResultRequest implements PendingRequest {

    private final ActivityResultStarter starter;
    private final ActivityResultListener listener;

    ActivityResultRequest(ActivityResultStarter starter, ActivityResultListener listener) {
        this.starter = starter;
        this.listener = listener;
    }

    @Override
    public void execute(ActivityHost activity, Command onComplete) {
        activity.startWithResultCallback(starter, listener);
    }
}
