/*
 * A queued request that hands an external operation and its result handler to the current
 * activity's runAsyncOperation.
 */
package com.fenlerix.androidCommons.services.asyncActivityOperations;

import com.fenlerix.androidCommons.activity.AsyncOperationActivity;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;
import com.fenlerix.utils.VoidAction;

public class StartExternalPendingRequest implements PendingRequest {
    private final ExternalAsyncOperation operation;
    private final StartActivityForResultResultHandler handler;

    /**
     * The constructor is package-private, so only code in this package can create instances, as
     * the service's executeExternalOperation does.
     */
    StartExternalPendingRequest(ExternalAsyncOperation operation, StartActivityForResultResultHandler handler) {
        this.operation = operation;
        this.handler = handler;
    }

    @Override
    public void execute(AsyncOperationActivity activity, VoidAction onDoneCallback) {
        activity.runAsyncOperation(operation, handler);
    }
}
