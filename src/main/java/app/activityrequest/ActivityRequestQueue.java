package app.activityrequest;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.activity2.ActivityHost;
import app.activity2.ActivityResultListener;
import app.activity2.PermissionResultListener;
import asset.copy.Command;
import asset.copy.Consumer;
import com.fenlerix.androidCommons.activity.PermissionRequestResultHandler;
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.ExternalAsyncOperation;
import com.fenlerix.androidCommons.services.dialog.DialogDisplayService;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.utils.Action;
import dialog.Dialog2;
import dialog.DialogFactory;
import log.LogDelegate;

import java.util.LinkedList;

import org.koin.java.KoinJavaComponent;

/**
 * This class keeps a queue of {@link PendingRequest}.
 * Whenever an activity is resumed, the queue will pick up and execute request one by one.
 * It also serves the older {@link AsyncActivityOperationService} names, over the same requests.
 */
public final class ActivityRequestQueue implements RequestDispatcher, AsyncActivityOperationService, Application.ActivityLifecycleCallbacks {

    /**
     * Requests waiting for a resumed activity, taken in arrival order, one per completion.
     */
    private LinkedList pendingRequests = new LinkedList();
    /**
     * Null while no ActivityHost is resumed. Set in onActivityResumed and cleared in
     * onActivityPaused.
     */
    private ActivityHost currentActivity;
    private DialogFactory dialogManager;

    /**
     * Registers itself here, so it follows every activity of the application from construction on.
     */
    public ActivityRequestQueue(Application application, DialogFactory dialogManager) {
        this.dialogManager = dialogManager;
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized void startActivityClass(Class<? extends Activity> activityClass,
                                                boolean clearTask) {
        enqueue(new StartActivityRequest(activityClass, clearTask, null));
    }

    public synchronized void startActivityClassForResult(Class<? extends Activity> activityClass, ActivityResultListener listener) {
        startActivityWithResult(activityClass, null, listener);
    }

    public synchronized void startActivityWithResult(Class<? extends Activity> activityClass, Consumer<Intent> configurator, ActivityResultListener listener) {
        enqueue(new StartActivityClassForResultRequest(activityClass, listener, configurator));
    }

    public synchronized void startUriForResult(String action, ActivityResultListener listener) {
        startUri(action, null, listener);
    }

    /**
     * Start an activity and call an activity result listener when the activity is back.
     *
     * @param action the action to start an activity for.
     * @param data the data to start the activity with. Can be null.
     * @param listener listener to call when activity is back. Can be null.
     */
    public synchronized void startUri(String action, String data, ActivityResultListener listener) {
        // A null data string gives an intent that carries only the action.
        enqueue(new StartActivityForResultRequest(action, data != null? Uri.parse(data) : null, listener));
    }

    /**
     * Start an activity and call an activity result listener when the activity is back.
     *
     * @param starter The activity to start
     * @param listener Listener to call when activity is back. Can be null.
     */
    public void startActivityForResult(ActivityResultStarter starter, ActivityResultListener listener) {
        enqueue(new ActivityResultRequest(starter, listener));
    }

    /**
     * Execute the request now if an activity is resumed, otherwise queue it.
     *
     * @param onComplete The request to execute.
     */
    private void enqueue(PendingRequest onComplete) {
        // With an activity resumed, the request runs at once and does not wait behind queued ones.
        if (currentActivity != null) {
            executeRequest(onComplete);
        } else {
            LogDelegate.INSTANCE.warn("Adding pending request '" + onComplete + "' to queue");
            pendingRequests.add(onComplete);
        }
    }

    /**
     * Runs the head of the queue. The request's completion calls back here, which chains queued
     * requests one at a time.
     */
    private synchronized void processNextRequest() {
        // do nothing if no activity registered
        if (currentActivity == null) {
            return;
        }
        if (!pendingRequests.isEmpty()) {
            PendingRequest pendingRequest = (PendingRequest) pendingRequests.poll();
            executeRequest(pendingRequest);
        }
    }



    private void executeRequest(PendingRequest pendingRequest) {
        LogDelegate.INSTANCE.warn("Execute request : " + pendingRequest);
        // A request must call onComplete when done. Otherwise later queued requests wait until the
        // next resume restarts the queue.
        Command onComplete = this::processNextRequest;
        pendingRequest.execute(currentActivity, onComplete);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // Unregister the current activity when activity is paused
        currentActivity = null;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // ensure we are working with an {@link ActivityHost}
        if (activity instanceof  ActivityHost) {
            // The queue is restarted only when no host was current. A resume while one is still
            // current just swaps the host.
            boolean shouldReplay = currentActivity != null;
            currentActivity = (ActivityHost) activity;
            if (!shouldReplay) {
                processNextRequest();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    /**
     * Runs the head of the queue if an activity is resumed. Otherwise it does nothing.
     */
    public static void processPendingRequests(ActivityRequestQueue activityRequestQueue) {
        activityRequestQueue.processNextRequest();
    }

    @Override
    public void enqueueDialog(Dialog2 dialog) {
        // Shown through the factory and not tied to the host activity.
        enqueue(new DialogHideRequest(dialog, dialogManager));
    }

    @Override
    public void startStartupActivity() {
        enqueue(new StartActivityRequest());
    }

    @Override
    public void requestPermissions(String[] permissions, PermissionResultListener listener) {
        enqueue(new PermissionRequest(permissions, listener));
    }

    @Override
    public void startActivityWithIntent(Class<? extends Activity> activityClass, boolean clearTask, Consumer<Intent> configurator) {
        enqueue(new StartActivityRequest(activityClass, clearTask, configurator));
    }

    public void enqueueCancelableDialog(Dialog2 dialog) {
        // Bound to the resumed activity.
        enqueue(new DialogShowRequest(dialog, dialogManager));
    }

    private static ActivityResultListener listenerOf(StartActivityForResultResultHandler handler) {
        return handler == null ? null : handler::onActivityResult;
    }

    private static Consumer<Intent> configuratorOf(Action<Intent> intentAction) {
        return intentAction == null ? null : intentAction::execute;
    }

    /**
     * The older dialog models are shown by the older DialogDisplayService, as an overlay; the queue moves on
     * once the dialog reports a result (as for DialogHideRequest).
     */
    @Override
    public void displayDialog(DialogModel dialog) {
        enqueue((host, onComplete) -> {
            if (dialog.isCancelled()) {
                onComplete.execute();
            } else {
                KoinJavaComponent.get(DialogDisplayService.class).prepareDialog(dialog);
                dialog.addListener(new ExecuteOnDismissListener(onComplete));
            }
        });
    }

    /**
     * Shown on the resumed activity by the older DialogDisplayService (as for DialogShowRequest).
     */
    @Override
    public void showDialog(DialogModel dialog) {
        enqueue((host, onComplete) -> {
            if (dialog.isCancelled()) {
                onComplete.execute();
            } else {
                KoinJavaComponent.get(DialogDisplayService.class).displayDialogOnActivity(dialog, host.getActivity());
                dialog.addListener(new ExecuteOnResultListener(onComplete));
            }
        });
    }

    @Override
    public void startActivity(Class<? extends Activity> activityClass, boolean finishCurrentActivity) {
        startActivityClass(activityClass, finishCurrentActivity);
    }

    /**
     * Nothing reads the full-screen option: the activity starts as by startActivity.
     */
    @Override
    public void startActivityWithOptions(Class<? extends Activity> activityClass, boolean finishCurrentActivity, boolean useFullScreenIntent) {
        startActivityClass(activityClass, finishCurrentActivity);
    }

    @Override
    public void startActivityWithIntent(Class<? extends Activity> activityClass, boolean finishCurrentActivity, Action<Intent> intentAction) {
        enqueue(new StartActivityRequest(activityClass, finishCurrentActivity, configuratorOf(intentAction)));
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> activityClass, StartActivityForResultResultHandler resultHandler) {
        startActivityClassForResult(activityClass, listenerOf(resultHandler));
    }

    @Override
    public void startActivityForResultWithIntent(Class<? extends Activity> activityClass, Action<Intent> intentAction, StartActivityForResultResultHandler resultHandler) {
        startActivityWithResult(activityClass, configuratorOf(intentAction), listenerOf(resultHandler));
    }

    @Override
    public void startActionForResult(String intentAction, StartActivityForResultResultHandler resultHandler) {
        startUriForResult(intentAction, listenerOf(resultHandler));
    }

    @Override
    public void startActionWithUriForResult(String intentAction, String intentUri, StartActivityForResultResultHandler resultHandler) {
        startUri(intentAction, intentUri, listenerOf(resultHandler));
    }

    @Override
    public void executeExternalOperation(ExternalAsyncOperation operation, StartActivityForResultResultHandler resultHandler) {
        startActivityForResult((ActivityResultStarter) (activity, requestCode, listener) -> operation.execute(activity, requestCode, resultHandler), listenerOf(resultHandler));
    }

    @Override
    public void requestPermissions(String[] permissions, PermissionRequestResultHandler resultHandler) {
        requestPermissions(permissions, resultHandler == null ? null : (PermissionResultListener) resultHandler::onPermissionResult);
    }
}
