/*
 * Turns overspeed flash broadcasts into a stream of warning ticks. The constructor registers a
 * receiver on the OVERSPEED_THREAD callback. A start message emits one tick at once, then
 * schedules a repeatable task with that duration in milliseconds to emit further ticks. A stop
 * message cancels that task. observeWarnings hands out the PublishSubject, so a subscriber sees
 * only ticks sent after it subscribes.
 */
package com.fenlerix.android.service.overspeed

import com.fenlerix.android.app.CoyoteLocalBroadcastManager
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.app.broadcast.OverspeedFlashBroadcastReceiver
import com.fenlerix.coyote.services.overspeed.OverspeedWarningService
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService
import com.fenlerix.coyoteInfrastructure.services.tasks.RepeatableTask
import com.fenlerix.utils.commons.Duration

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DefaultOverspeedWarningService(coyoteLocalBroadcastManager:CoyoteLocalBroadcastManager,
                                     delayedTaskService: DelayedTaskService) : OverspeedWarningService {

    private val warningSubject = PublishSubject.create<Unit>()
    private val warningStream: Observable<Unit> = warningSubject
    private var currentTask: RepeatableTask? = null

    init {
        coyoteLocalBroadcastManager.registerReceiver(OverspeedFlashBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD,
        object: OverspeedFlashBroadcastReceiver.FlashListener {
            override fun onStartFlashing(duration: Int) {
                // Cancelling the previous task first stops a second start message from leaving two
                // repeating tasks running at once.
                currentTask?.cancel()
                warningSubject.onNext(Unit)
                currentTask = delayedTaskService.scheduleRepeatable({ warningSubject.onNext(Unit) }, Duration.ofMillis(duration.toLong()))
            }

            override fun onStopFlashing() {
                currentTask?.cancel()
            }
        }
    ), OverspeedFlashBroadcastReceiver.createIntentFilter())
    }

    override fun observeWarnings(): Observable<Unit> {
        return warningStream
    }
}
