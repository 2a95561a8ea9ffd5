/*
 * Calls the lambda periodically on a launched coroutine. Start waits one period before the first
 * call, and a non-null job is what marks it as started.
 */
package com.fenlerix.libraries.fcd.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.max

internal class CoWorker(private var time: Long, private val lambda : () -> Unit) {

    private var job: Job? = null
    /**
     * Set at construction, so a rescheduled wait before the first call counts from then.
     */
    private var lastCallTime = getSystemTimeInMillis()

    private suspend fun work() {
        lastCallTime = getSystemTimeInMillis()
        lambda()
    }

    fun changeTimer(time: Long) {
        if (isStarted()) {
            job?.cancel()
            job = null
            if (time > 0) {
                this.time = time
            }
            // Keeps the cadence from the last call: with 5000 ms and 2000 ms elapsed, the next
            // call comes in 3000 ms.
            val period = max(0L, time - (getSystemTimeInMillis() - lastCallTime))
            restartIn(period)
        }
        else
            this.time = time
    }

    fun resetTimer() {
        stop()
        start()
    }

    fun start() {
        if (!isStarted())
            restartIn(time)
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    private fun restartIn(delayMillis: Long) {
        job = launchCoroutine {
            delay(delayMillis)
            for (count in generateSequence(0) { it+1 }) {
                work()
                delay(time)
            }
        }
    }

    fun isStarted(): Boolean = job != null
}
