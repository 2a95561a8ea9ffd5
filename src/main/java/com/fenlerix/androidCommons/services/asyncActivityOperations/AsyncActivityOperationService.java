package com.fenlerix.androidCommons.services.asyncActivityOperations;

import android.app.Activity;
import android.content.Intent;

import com.fenlerix.androidCommons.activity.PermissionRequestResultHandler;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.utils.Action;

/**
 * Activity-bound operations. In the default implementation, requests made while no
 * AsyncOperationActivity is resumed are queued until one resumes.
 */
public interface AsyncActivityOperationService {
    void displayDialog(DialogModel dialog);

    void showDialog(DialogModel dialog);

    /**
     * Start an activity without intent action.
     */
    void startActivity(Class<? extends Activity> activityClass, boolean finishCurrentActivity);

    /**
     * Start an activity with an additional option flag.
     */
    void startActivityWithOptions(Class<? extends Activity> activityClass, boolean finishCurrentActivity, boolean useFullScreenIntent);

    /**
     * Start an activity using an explicit intent action.
     */
    void startActivityWithIntent(Class<? extends Activity> activityClass, boolean finishCurrentActivity, Action<Intent> intentAction);

    /**
     * Same as startActivityForResultWithIntent with no intent action.
     */
    void startActivityForResult(Class<? extends Activity> activityClass, StartActivityForResultResultHandler resultHandler);

    /**
     * Start an activity for result using an explicit intent action.
     */
    void startActivityForResultWithIntent(Class<? extends Activity> activityClass, Action<Intent> intentAction, StartActivityForResultResultHandler resultHandler);

    /**
     * Start an implicit intent action for result.
     */
    void startActionForResult(String intentAction, StartActivityForResultResultHandler resultHandler);
    /**
     * intentUri may be null; the default implementation then attaches no Uri instead of parsing
     * one.
     */
    void startActionWithUriForResult(String intentAction, String intentUri, StartActivityForResultResultHandler resultHandler);

    /**
     * The operation is handed the activity and a request code, and reports through resultHandler.
     */
    void executeExternalOperation(ExternalAsyncOperation operation, StartActivityForResultResultHandler resultHandler);

    void requestPermissions(String[] permissions, PermissionRequestResultHandler resultHandler);
}
