/*
 * Waits for the remote database sync to end and then closes the sync screen through SyncHost.
 * startSync subscribes to state changes and arms a 30-second timeout. A success or error state is
 * tracked as an event, and either that or the timeout reaches finishSync. syncTask marks a running
 * sync, and the synchronized methods keep its checks and updates together.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import analytics.ActionEvent
import androidx.databinding.BaseObservable
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import schedulers.BackgroundExecutor
import io.reactivex.disposables.Disposable
import app.measure.Duration2
import app.remotedb.RemoteDbStatusProvider
import app.concurrent.scheduling.Cancellable
import app.concurrent.scheduling.TaskScheduler
import tasks.TaskRunner
import tracking.TrackingService

class RemoteDbSyncViewModel(
        private val remoteDb: RemoteDbStatusProvider,
        private val scheduler: TaskScheduler,
        private val host: SyncHost,
        private val trackingService: TrackingService) : BaseObservable() {

    private var syncTask: Cancellable? = null
    private var syncDisposable: Disposable? = null

    @Synchronized
    fun startSync() {
        if (syncTask != null) {  // Start only if idle
            return
        }
        // A sync that has already ended closes the host at once, with nothing subscribed or
        // scheduled.
        if (remoteDb.state == RemoteDbState.SYNC_ERROR || remoteDb.state == RemoteDbState.SYNC_SUCCESS) {
            host.finish()
            return
        }
        // Errors from the state stream are ignored; the timeout still ends the wait.
        syncDisposable = remoteDb.getStateObservable()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribeOn(TaskRunner.scheduler())
                .subscribe(this::onSyncStateChanged, { })
        // finishSync nulls syncTask on its first run, so later repeats return early.
        syncTask = scheduler.scheduleRepeating({ finishSync() }, TIMEOUT)
    }

    private fun onSyncStateChanged(state: RemoteDbState) {
        if (state == RemoteDbState.SYNC_SUCCESS) {
            val event = ActionEvent("profil_synchro", "profil_synchro", true)
            event.withPageName("profil_synchro")
            trackingService.track(event)
            finishSync()
        } else if (state == RemoteDbState.SYNC_ERROR) {
            val event = ActionEvent("profil_synchro", "profil_synchro", false)
            event.withPageName("profil_synchro")
            event.withErrorName("SYNC_ERROR")
            trackingService.track(event)
            finishSync()
        }
    }

    @Synchronized
    private fun finishSync() {
        // The null check lets only the first of a state change and the timeout close the host.
        val task = syncTask ?: return
        task.cancel()
        syncTask = null
        if (syncDisposable != null) {
            syncDisposable!!.dispose()
        }
        host.finish()
    }

    /**
     * The activity that shows the sync screen; finish closes it.
     */
    interface SyncHost {
        fun finish()
    }

    companion object {
        const val IDLE = 0

        private val TIMEOUT = Duration2.ofMillis(30000L)
    }
}
