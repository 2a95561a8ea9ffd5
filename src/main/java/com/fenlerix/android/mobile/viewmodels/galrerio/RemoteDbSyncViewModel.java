/*
 * Waits for the remote database sync to reach a final state and then calls the listener's
 * onSyncFinished. If the dispatcher already reports SYNC_SUCCESS or SYNC_ERROR, startSync calls
 * the listener at once. Otherwise it subscribes to state changes on the main thread and schedules
 * a timeout. A success or error state is tracked as a result event and ends the wait through
 * completeSync, and the timeout also calls completeSync, so the listener is called after either
 * path.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.controllers.remoteDb.RemoteDbStateDispatcher;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.ActionResultTrackEvent;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTask;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.utils.commons.Duration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteDbSyncViewModel extends BaseObservable {

    static public final int ZERO = 0;

    /**
     * Thirty seconds: if no final state arrives by then, completeSync runs anyway.
     */
    static final private Duration SYNC_TIMEOUT = Duration.ofMillis(30000L);
    private RemoteDbStateDispatcher stateDispatcher;
    private RemoteDbSyncViewModelListener listener;
    private DelayedTaskService delayedTaskService;
    private DelayedTask timeoutTask;
    private Disposable subscription;
    private final TrackingService trackingService;

    public RemoteDbSyncViewModel(RemoteDbStateDispatcher stateDispatcher, DelayedTaskService delayedTaskService, RemoteDbSyncViewModelListener listener, TrackingService trackingService) {
        this.stateDispatcher = stateDispatcher;
        this.delayedTaskService = delayedTaskService;
        this.listener = listener;
        this.trackingService = trackingService;
    }

    public void startSync() {
        // A non-null timeoutTask means a wait is already running, so a repeated call does not
        // subscribe or schedule twice.
        if (timeoutTask != null) return;
        // synchronisation already over (success or error): nothing to wait for
        if (stateDispatcher.getState() == RemoteDbStateDispatcher.RemoteDbState.SYNC_ERROR || stateDispatcher.getState() == RemoteDbStateDispatcher.RemoteDbState.SYNC_SUCCESS) {
            listener.onSyncFinished();
            return;
        }
        // Errors from the state stream are ignored, which leaves the timeout to end the wait.
        subscription = stateDispatcher.getStateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSyncState, throwable -> { });
        timeoutTask = delayedTaskService.schedule(this::completeSync, SYNC_TIMEOUT);
    }

    /**
     * Only SYNC_SUCCESS and SYNC_ERROR end the wait. Any other state is ignored and the
     * subscription stays open.
     */
    private void handleSyncState(RemoteDbStateDispatcher.RemoteDbState state) {
        if (state == RemoteDbStateDispatcher.RemoteDbState.SYNC_SUCCESS) {
            ActionResultTrackEvent event = new ActionResultTrackEvent("profil_synchro", "profil_synchro", true);
            event.withPageName("profil_synchro");
            trackingService.track(event);
            completeSync();
        }
        else if (state == RemoteDbStateDispatcher.RemoteDbState.SYNC_ERROR) {
            ActionResultTrackEvent event = new ActionResultTrackEvent("profil_synchro", "profil_synchro", false);
            event.withPageName("profil_synchro");
            event.withErrorName("SYNC_ERROR");
            trackingService.track(event);
            completeSync();
        }
    }

    /**
     * This is synchronized and guarded by timeoutTask, so whichever of the timeout or a final
     * state comes first calls the listener, and the later one returns at once. For example, if
     * SYNC_SUCCESS arrives at 5 s, it cancels the 30 s task.
     */
    private synchronized void completeSync() {
        if (timeoutTask == null) return;
        timeoutTask.cancel();
        timeoutTask = null;
        if (subscription != null) {
            subscription.dispose();
        }
        listener.onSyncFinished();
    }

    public interface RemoteDbSyncViewModelListener {
        void onSyncFinished();
    }
}
