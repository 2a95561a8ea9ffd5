/*
 * Runs an operation on an Activity with a request code and reports to a result handler.
 */
package com.fenlerix.androidCommons.services.asyncActivityOperations;

import android.app.Activity;

import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;

public interface ExternalAsyncOperation {
    void execute(Activity activity, int requestCode, StartActivityForResultResultHandler resultHandler);
}
