package app.activity2;

import com.fenlerix.androidCommons.activity.AbstractAsyncOperationActivity;

/**
 * Wraps a permission request as a Runnable so it can be run later. The request code identifies the
 * result when it comes back.
 */
public final class PermissionRequestRunnable implements Runnable {
    public final AbstractAsyncOperationActivity activity;
    public final String[] permissions;
    public final int requestCode;

    /**
     * Create a {@link Runnable} to request a series of permissions.
     *  @param activity Activity used to request permissions.
     * @param permissions List of permissions to request.
     * @param requestCode  request code id.
     */
    public PermissionRequestRunnable(AbstractAsyncOperationActivity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        // The same permissions and request code are sent on every run, so running twice requests
        // twice.
        activity.requestPermissions(permissions, requestCode);
    }
}
