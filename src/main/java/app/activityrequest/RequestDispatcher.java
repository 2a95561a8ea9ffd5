package app.activityrequest;

import android.app.Activity;
import android.content.Intent;

import app.activity2.ActivityResultListener;
import app.activity2.PermissionResultListener;
import asset.copy.Consumer;
import dialog.Dialog2;

/**
 * Queues the requests that need an activity, such as dialogs, activity starts and permission requests.
 * They are run once an activity is resumed.
 */
public interface RequestDispatcher {

    /**
     * Enqueue a dialog.
     * The dialog will be shown once an activity is resumed if none is currently resumed.
     * @param dialog The dialog to show.
     */
    void enqueueDialog(Dialog2 dialog);

    /**
     * Starts the startup activity in a new, cleared task, without CLEAR_TOP or configurator. Like
     * every other request, it runs at once when an activity is resumed and otherwise waits in the
     * queue. enqueueDialog shows the dialog through the factory without binding it to the
     * activity. enqueueCancelableDialog binds it to the resumed activity. Both skip dialogs
     * already cancelled and let the queue continue after a dialog result.
     */
    void startStartupActivity();

    /**
     * Start Activity.
     *
     * @param activityClass activity to start.
     * @param clearTask flag to indicate if the task should be cleared when the activity is started or not.
     */
    void startActivityClass(Class<? extends Activity> activityClass, boolean clearTask);

    /**
     * Start Activity.
     *
     * @param activityClass activity to start.
     * @param listener listener to invoke when the user is back from the activity. May be null.
     */
    void startActivityClassForResult(Class<? extends Activity> activityClass, ActivityResultListener listener);

    /**
     * Start Activity.
     *
     * @param activityClass activity to start.
     * @param clearTask flag to indicate if the task should be cleared when the activity is started or not.
     * @param configurator used to configure the intent used to start the activity. May be null.
     */
    void startActivityWithIntent(Class<? extends Activity> activityClass, boolean clearTask, Consumer<Intent> configurator);

    /**
     * Start Activity.
     *
     * @param activityClass activity to start.
     * @param configurator used to configure the intent used to start the activity. May be null.
     * @param listener listener to invoke when the user is back from the activity. May be null.
     */
    void startActivityWithResult(Class<? extends Activity> activityClass, Consumer<Intent> configurator, ActivityResultListener listener);

    /**
     * Start an activity with provided Action.
     * @param action The action to start. Must be an action identifier. See {@link Intent}.
     * @param listener listener to invoke when the user is back from the activity. May be null.
     */
    void startUriForResult(String action, ActivityResultListener listener);

    /**
     * Start an activity with provided Action and data.
     * @param action The action to start. Must be an action identifier. See {@link Intent}.
     * @param data data to start activity for. Can be null.
     * @param listener listener to invoke when the user is back from the activity. May be null.
     */
    void startUri(String action, String data, ActivityResultListener listener);

    /**
     * Start an activity and wait for a result.
     *
     * @param starter The activity to start.
     * @param listener The listener called when activity result available.
     */
    void startActivityForResult(ActivityResultStarter starter, ActivityResultListener listener);

    /**
     * Ask android for requesting permission to user.
     *
     * @param permissions needed permissions.
     * @param listener The listener to receive the result of the permission request.
     */
    void requestPermissions(String[] permissions, PermissionResultListener listener);

    /**
     * Enqueue a dialog shown on the resumed activity.
     * @param dialog The dialog to show.
     */
    void enqueueCancelableDialog(Dialog2 dialog);
}
