/*
 * Turns overspeed flash broadcasts into a stream of warning signals. A broadcast receiver
 * registered at construction calls the listener. The listener emits on a PublishSubject when a
 * flash starts and schedules one more emission after the flash duration. It cancels that pending
 * task on stop or on a new start. Subscribers only receive emissions made after they subscribe.
 */
package overspeed

import app.concurrent.scheduling.ScheduledTask
import app.concurrent.scheduling.TaskScheduler
import app.core.ReceiverRegistrar
import app.measure.Duration2
import app.overspeed.VisualOverspeedWarningSource
import base.VoidResult
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.app.broadcast.OverspeedFlashBroadcastReceiver
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Emits a visual overspeed warning each time an overspeed flash broadcast starts.
 */
class OverspeedFlashWarning(
    coyoteLocalBroadcastManager: ReceiverRegistrar,
    private val delayedTaskService: TaskScheduler
) : VisualOverspeedWarningSource {
    private val mutableOverspeedWarning: PublishSubject<VoidResult> = PublishSubject.create()
    override fun getVisualOverspeedWarning(): Observable<VoidResult> = mutableOverspeedWarning

    private var flashRepeatableTask: ScheduledTask? = null

    private val overspeedFlashBroadcastReceiverListener = object: OverspeedFlashBroadcastReceiver.FlashListener {
        override fun onStartFlashing(duration: Int) {
            // Cancelling first keeps at most one pending emission when starts arrive back to back.
            flashRepeatableTask?.cancel()
            mutableOverspeedWarning.onNext(VoidResult.INSTANCE)
            // duration is taken as milliseconds.
            flashRepeatableTask = delayedTaskService.scheduleDelayed({ mutableOverspeedWarning.onNext(VoidResult.INSTANCE) },
                Duration2.ofMillis(duration.toLong())
            )
        }

        override fun onStopFlashing() {
            flashRepeatableTask?.cancel()
        }

    }

    /**
     * Declared after the listener and before init; Kotlin runs initializers in order, so the
     * receiver already exists with its listener when init registers it.
     */
    private val overspeedFlashBroadcastReceiver = OverspeedFlashBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, overspeedFlashBroadcastReceiverListener)

    init {
        coyoteLocalBroadcastManager.registerReceiver(overspeedFlashBroadcastReceiver, OverspeedFlashBroadcastReceiver.createIntentFilter())
    }
}
