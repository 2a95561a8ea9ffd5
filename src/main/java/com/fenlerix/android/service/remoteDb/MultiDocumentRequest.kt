/*
 * Wraps a MapCallback so that one multi-document query reports a single outcome: onResult with the
 * map, or onComplete on not-found or timeout. The timer starts when the object is built, using
 * RemoteDbRetryTimeouts. finish lets only the first answer through.
 */
package com.fenlerix.android.service.remoteDb

import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected
import soltetia.MapCallback
import io.reactivex.Observable
import log.LogDelegate
import java.util.concurrent.TimeUnit

internal class MultiDocumentRequest(private val documentId: String,
                                    private val listener: MapCallback,
                                    private val callback: (Map<String, String>) -> Unit) : MultiDocumentSelected {

    /**
     * This is set by whichever answer comes first, not only by the timeout.
     */
    private var timedOut: Boolean = false
    private val timeoutSubscription = Observable.timer(RemoteDbRetryTimeouts.getDefaultTimeout().roundedSeconds, TimeUnit.SECONDS)
        .subscribe({
            if (finish()) listener.onComplete()
        })

    /** @see [MultiDocumentSelected.onDocumentNotFound]. */
    override fun onDocumentNotFound(errorMessage: String) {
       LogDelegate.debug("$errorMessage for $documentId")
        if (!finish()) {
            return
        }
        this.timeoutSubscription.dispose()
        this.listener.onComplete()
    }

    /** @see [MultiDocumentSelected.onDocumentSelected]. */
    override fun onDocumentSelected(content: Map<String, String>) {

        // After the timeout has reported onComplete (no result), late results are dropped.
        if (this.timedOut) {
            return
        }
        // Only the first key is checked. A blank one is ignored, and the timer later ends the
        // request with onComplete.
        if (content.keys.first().isNotEmpty() && finish()) {
            this.timeoutSubscription.dispose()
            // The cache lambda runs before the caller hears the result.
            callback.invoke(content)
            this.listener.onResult(content)
        }
    }

    /** Marks the request as answered; true only for the first caller. */
    private fun finish(): Boolean = synchronized(this) {
        if (timedOut) false else { timedOut = true; true }
    }
}
