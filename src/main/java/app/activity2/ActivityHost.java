package app.activity2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.activityrequest.ActivityResultStarter;

/**
 * Host through which callers request permissions and start activities. Results come back through
 * the listeners passed in, not through the caller's own callbacks.
 */
public interface ActivityHost {

    /**
     * Request permission for a series of permissions.
     * @param permissionList to request
     * @param listener notified with the result of the request
     */
    void requestPermissions(String[] permissionList, PermissionResultListener listener);

    void startActivityForResult2(Intent launchIntent, ActivityResultListener listener);

    void startActivity(Intent intent);

    Context getContext();

    Activity getActivity();

    void startWithResultCallback(ActivityResultStarter resultStarter, ActivityResultListener resultListener);
}
