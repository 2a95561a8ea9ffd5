/*
 * Collects FcdModel items from onNext into a pending batch and sends batches to subscribers,
 * either on each CoWorker tick or at once from addFcd. addFcd drops invalid items, and also any
 * item whose location matches one in the pending batch or in the last emitted batch.
 * dispatchFcdList emits a non-empty batch, keeps it as previousFcdList and starts a new empty one;
 * an empty batch gives onError and sets skipped. The first accepted item, or the first one after a
 * skipped tick, is dispatched at once and the timer is reset. One Mutex guards both lists and both
 * flags.
 */
package com.fenlerix.libraries.fcd.impl

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.impl.EmitterImpl
import com.fenlerix.libraries.fcd.EmitManager
import com.fenlerix.libraries.fcd.model.FcdModel
import com.fenlerix.libraries.fcd.util.CoWorker
import com.fenlerix.libraries.fcd.util.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EmitManagerImpl(frequency: Long): EmitManager {

    /**
     * Timer ticks launch a coroutine that dispatches without resetting the timer.
     */
    private val timerCoWorker = CoWorker(frequency) {
        GlobalScope.launch(applicationDispatcher) { dispatchFcdList(false) }
    }

    private var previousFcdList = mutableListOf<FcdModel>()
    private var currentFcdList = mutableListOf<FcdModel>()
    private var skipped = false

    private val emitter = EmitterImpl<List<FcdModel>>()

    override fun onComplete() {
        // no-op
    }

    override fun onError(message: String) {
        println("Receiving error in EmitManagerImpl : $message")
    }

    override fun onNext(data: FcdModel) {
        GlobalScope.launch(applicationDispatcher) {
            addFcd(data)
        }
    }

    override fun start() {
        timerCoWorker.start()
    }

    override fun stop() {
        timerCoWorker.stop()
    }

    override fun updateFrequency(frequency: Long) {
        timerCoWorker.changeTimer(frequency)
    }

    override fun subscribe(observer: Observer<List<FcdModel>>): Disposable =
        emitter.subscribe(observer)

    private suspend fun dispatchFcdList(resetTimer: Boolean) {
        fcdListMutex.withLock {
            if(currentFcdList.isNotEmpty()) {
                skipped = false
                // The emitted copy becomes previousFcdList, so items at the same location stay
                // rejected until the next non-empty dispatch.
                val tempFcdList = currentFcdList.toMutableList()
                previousFcdList = tempFcdList
                emitter.onNext(tempFcdList)

                currentFcdList = mutableListOf()
            }
            else{
                skipped = true
                emitter.onError("Nothing to Send")
            }
            if(resetTimer) {
                timerCoWorker.resetTimer()
            }
        }
    }

    private var first = true

    suspend fun addFcd(data: FcdModel) {
        if (!data.isValid()) return

        val sendNow = fcdListMutex.withLock {
            val matchingWithPreviousLocationFcd = previousFcdList.find { it.locationsMatchWith(data) }
            val matchingWithCurrentLocationFcd = currentFcdList.find { it.locationsMatchWith(data) }

            // withLock is inline, so this return leaves addFcd itself; the lock is released and
            // nothing is dispatched.
            if (matchingWithCurrentLocationFcd != null || matchingWithPreviousLocationFcd != null) return

            currentFcdList.add(data)
            // Example: if a tick found nothing and set skipped to true, the next new item is sent
            // at once instead of waiting a full period.
            val shouldSend = first || skipped
            first = false
            skipped = false
            shouldSend
        }
        if(sendNow) {
            dispatchFcdList(true)
        }
    }

    private val fcdListMutex = Mutex()

}
