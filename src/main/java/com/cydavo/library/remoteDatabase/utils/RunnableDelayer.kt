package com.cydavo.library.remoteDatabase.utils

import android.os.Handler

/**
 * Posts a runnable after a delay; each reset restarts the delay.
 */
class RunnableDelayer(private val mHandler: Handler, private val mRunnable: Runnable, private val mDelayMillis: Long) {

    /**
     * Removing the runnable first leaves at most one pending post. Synchronized keeps two
     * concurrent resets from both posting.
     */
    @Synchronized fun resetTimer() {
        mHandler.removeCallbacks(mRunnable)
        mHandler.postDelayed(mRunnable, mDelayMillis)
    }

    fun stop() {
        mHandler.removeCallbacks(mRunnable)
    }
}
