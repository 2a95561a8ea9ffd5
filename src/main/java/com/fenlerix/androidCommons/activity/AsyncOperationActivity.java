package com.fenlerix.androidCommons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenlerix.androidCommons.services.asyncActivityOperations.ExternalAsyncOperation;

/**
 * Interface providing services with the running activity context.
 */
public interface AsyncOperationActivity {
    void startActivityForResult(Intent intent, StartActivityForResultResultHandler resultHandler);
    void startActivity(Intent intent);
    /**
     * The outcome comes back through the handler, not as a return value.
     */
    void requestPermissions(String[] permissions, PermissionRequestResultHandler handler);
    /**
     * The outcome of the operation is delivered to the given handler, in the same way as
     * startActivityForResult.
     */
    void runAsyncOperation(ExternalAsyncOperation asyncOperation, StartActivityForResultResultHandler asyncOperationResultHandler);
    Context getContext();
    Activity getActivity();
    /**
     * Whether the activity asked for the app to shut down, which is carried out once an automotive
     * module connects.
     */
    boolean isShutdownRequested();
}
