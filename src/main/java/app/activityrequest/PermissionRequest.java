/*
 * Queued request that asks the resumed host for permissions, forwards the result to an optional
 * listener and then completes so the queue can proceed.
 */
package app.activityrequest;

import app.activity2.ActivityHost;
import app.activity2.PermissionResultListener;
import asset.copy.Command;
import log.LogDelegate;

final class PermissionRequest implements PendingRequest {

    private final String[] permissions;
    private final PermissionResultListener listener;

    PermissionRequest(String[] permissions, PermissionResultListener listener) {
        this.permissions = permissions;
        this.listener = listener;
    }

    @Override
    public void execute(ActivityHost activity, Command onComplete) {
        activity.requestPermissions(permissions, permissionsResult -> {
            if (listener != null) {
                // A listener exception is only logged, so onComplete still runs and the queue is
                // not stalled.
                try {
                    listener.onPermissionsResult(permissionsResult);
                } catch (Exception e) {
                    LogDelegate.INSTANCE.trace("Error while handling startActivityForResult result : " + e);
                }
            }
            onComplete.execute();
        });
    }

    @Override
    public String toString() {
        // Used by the queue's log lines; for permissions A and B this gives Permissions [A, B].
        return "Permissions [" + String.join(", ", permissions) + "]";
    }
}
