/*
 * Queues UI work (dialogs, activity launches, launches for a result, external operations and
 * permission requests) until an AsyncOperationActivity is in the foreground, then runs it against
 * that activity. The service listens to application lifecycle callbacks. A resume of an
 * AsyncOperationActivity records it as the current activity, and any pause clears it. Each public
 * method wraps its arguments in a PendingRequest and passes it to enqueueRequest. That runs it at
 * once if an activity is current and queues it otherwise. Queued requests run one at a time: each
 * gets a callback that polls the next one when it signals completion.
 */
package com.fenlerix.androidCommons.services.asyncActivityOperations;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenlerix.androidCommons.activity.AsyncOperationActivity;
import com.fenlerix.androidCommons.activity.PermissionRequestResultHandler;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;
import com.fenlerix.androidCommons.services.dialog.DialogDisplayService;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.utils.Action;

import java.util.LinkedList;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAsyncActivityOperationService implements AsyncActivityOperationService, Application.ActivityLifecycleCallbacks {

    /**
     * The activity that requests run against. It is null whenever no AsyncOperationActivity is
     * resumed, and that null is what makes new requests wait in the queue.
     */
    private AsyncOperationActivity currentActivity;
    /**
     * A first-in, first-out store for requests made while no activity was current.
     */
    private Queue<PendingRequest> pendingRequests = new LinkedList<>();
    private Logger logger = LoggerFactory.getLogger(DefaultAsyncActivityOperationService.class);
    private DialogDisplayService dialogDisplayService;

    public DefaultAsyncActivityOperationService(Application application, DialogDisplayService dialogDisplayService) {
        this.dialogDisplayService = dialogDisplayService;
        // Lifecycle callbacks only report events after registration, so only activities resumed
        // after this constructor runs are tracked.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Runs at most one queued request. The rest follow only as each request invokes its done
     * callback, so three queued requests run in order, each after the previous one finishes. With
     * no current activity it returns and leaves the queue untouched.
     */
    private synchronized void executeNextPendingRequest() {
        if (currentActivity == null) {
            return;
        }

        if (!pendingRequests.isEmpty()) {
            executeRequest(pendingRequests.poll());
        }
    }

    /**
     * When an activity is current, the request runs at once without going through the queue.
     * Otherwise it is stored until an AsyncOperationActivity resumes.
     */
    private void enqueueRequest(PendingRequest pendingRequest) {
        if (currentActivity != null) {
            executeRequest(pendingRequest);
        }
        else {
            logger.debug("Adding pending request '{}' to queue", pendingRequest);
            pendingRequests.add(pendingRequest);
        }
    }

    private void executeRequest(PendingRequest r) {
        logger.debug("Execute request : " + r);
        // once the request is done, the next pending one is executed
        r.execute(currentActivity, this::executeNextPendingRequest);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // This is cleared for any paused activity, not only an AsyncOperationActivity, so requests
        // queue from the first pause until an AsyncOperationActivity resumes.
        currentActivity = null;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        if (activity instanceof AsyncOperationActivity) {
            // Draining starts only on the change from no activity to one. A resume while another
            // activity is still recorded only swaps the target and starts no queued request.
            boolean wasActivityAlreadyKnown = currentActivity != null;
            currentActivity = (AsyncOperationActivity)activity;
            if (!wasActivityAlreadyKnown) {
                executeNextPendingRequest();
            }
        }
    }


    /**
     * The remaining lifecycle callbacks are required by the interface and take no action here.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }


    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void displayDialog(DialogModel dialog) {
        enqueueRequest(new DisplayDialogRequest(dialog, dialogDisplayService));
    }

    @Override
    public synchronized void startActivity(Class<? extends Activity> activityClass, boolean finishCurrentActivity) {
        enqueueRequest(new StartActivityRequest(activityClass, finishCurrentActivity, null));
    }

    @Override
    public void startActivityWithOptions(Class<? extends Activity> activityClass, boolean finishCurrentActivity, boolean useFullScreenIntent) {
        // Uses the four-argument StartActivityRequest constructor that carries the extra flag; the
        // other start methods use the three-argument form.
        enqueueRequest(new StartActivityRequest(activityClass, finishCurrentActivity, useFullScreenIntent, null));

    }

    @Override
    public void startActivityWithIntent(Class<? extends Activity> activityClass, boolean finishCurrentActivity, Action<Intent> intentAction) {
        enqueueRequest(new StartActivityRequest(activityClass, finishCurrentActivity, intentAction));
    }

    @Override
    public synchronized void startActivityForResult(Class<? extends Activity> activityClass, StartActivityForResultResultHandler resultHandler) {
        // The same as startActivityForResultWithIntent with a null intent action.
        this.startActivityForResultWithIntent(activityClass, null, resultHandler);
    }

    @Override
    public synchronized void startActionForResult(String intentAction, StartActivityForResultResultHandler resultHandler) {
        // The same as startActionWithUriForResult with a null URI string.
        this.startActionWithUriForResult(intentAction, null, resultHandler);
    }

    @Override
    public synchronized void startActivityForResultWithIntent(Class<? extends Activity> activityClass, Action<Intent> intentAction, StartActivityForResultResultHandler resultHandler) {
        enqueueRequest(new StartActivityForResultRequest(activityClass, resultHandler, intentAction));
    }

    @Override
    public synchronized void startActionWithUriForResult(String intentAction, String intentUri, StartActivityForResultResultHandler resultHandler) {
        // A null URI string stays null instead of being parsed, so a call through
        // startActionForResult yields a request with a null Uri.
        enqueueRequest(new StartActionWithUriForResultRequest(intentAction,
                ((intentUri != null) ? Uri.parse(intentUri) : null),
                resultHandler));
    }

    @Override
    public void executeExternalOperation(ExternalAsyncOperation operation, StartActivityForResultResultHandler resultHandler) {
        enqueueRequest(new StartExternalPendingRequest(operation, resultHandler));
    }

    @Override
    public void requestPermissions(String[] permissionsToGrant, PermissionRequestResultHandler handler) {
        enqueueRequest(new RequestPermissionsRequest(permissionsToGrant, handler));
    }

    @Override
    public void showDialog(DialogModel dialog) {
        enqueueRequest(new ShowDialogRequest(dialog, dialogDisplayService));
    }
}
