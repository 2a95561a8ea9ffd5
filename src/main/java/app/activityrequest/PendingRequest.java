package app.activityrequest;

import app.activity2.ActivityHost;
import asset.copy.Command;

/**
 * A request to run once an activity is resumed.
 */
interface PendingRequest {

    /**
     * Execute the request on the given activity.
     * @param activity The activity to execute the request on.
     * @param onComplete Command to call when the request finished its job.
     */
    void execute(ActivityHost activity, Command onComplete);
}
