/*
 * Buffers only the newest FcdModel and emits it to subscribers on each CoWorker tick. A tick with
 * nothing buffered emits the error "Nothing to Send" and marks the stream as skipped. The next
 * model to arrive after that, or the very first model, is pushed immediately and the timer is
 * reset. Each buffered model is cleared once pushed, so it is sent at most once.
 */
package com.fenlerix.libraries.fcd.impl

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.impl.EmitterImpl
import com.fenlerix.libraries.fcd.BufferingManager
import com.fenlerix.libraries.fcd.model.FcdModel
import com.fenlerix.libraries.fcd.util.CoWorker
import com.fenlerix.libraries.fcd.util.applicationDispatcher

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BufferingManagerImpl (frequency: Long): BufferingManager {

    private var first = true
    private val emitter = EmitterImpl<FcdModel>()
    private val currentFcdMutex = Mutex()
    private var currentFcd: FcdModel? = null
    /**
     * Set by an empty tick; it lets the next incoming model be sent right away instead of waiting
     * a whole period.
     */
    private var skipped = false

    /**
     * The timer callback only launches a coroutine, so pushFcd can suspend on the mutex.
     */
    private val timerCoWorker = CoWorker(frequency) {
        GlobalScope.launch(applicationDispatcher) {
            pushFcd()
        }
    }

    private suspend fun pushFcd() {
        // Both onNext coroutines and timer ticks touch currentFcd, so each read-and-clear happens
        // under this lock.
        currentFcdMutex.withLock {
            currentFcd?.let {
                emitter.onNext(it)
                skipped = false
            } ?: run {
                skipped = true
                emitter.onError("Nothing to Send")
            }
            // Clearing after every push means a second tick with no new data goes down the error
            // branch.
            currentFcd = null
        }
    }

    suspend fun handleFcd(data: FcdModel) {
        currentFcdMutex.withLock {
            // A newer model overwrites an unsent one; models arriving between ticks are dropped
            // except the last.
            currentFcd = data
        }
        if (first || skipped) {
            first = false
            pushFcd()

            // resetTimer is called on the CoWorker right after an immediate push, so this path
            // does not wait out the remainder of the old period.
            timerCoWorker.resetTimer()
        }
    }

    /**
     * Returns at once; the work runs on applicationDispatcher.
     */
    override fun onNext(data: FcdModel) {
        GlobalScope.launch(applicationDispatcher) {
            handleFcd(data)
        }
    }

    override fun onError(message: String) {
        println("Receiving error in BufferingManagerImpl : $message")
    }
    override fun onComplete() {  }

    override fun start() {
        timerCoWorker.start()
    }

    override fun stop() {
        timerCoWorker.stop()
    }

    /**
     * Periods from the alert frequency manager are forwarded to the timer.
     */
    override fun updateFrequency(frequency: Long) {
        timerCoWorker.changeTimer(frequency)
    }

    override fun subscribe(observer: Observer<FcdModel>): Disposable {
        return emitter.subscribe(observer)
    }
}
