package com.fenlerix.android.service.remoteDb

import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
import soltetia.LoadCallback
import io.reactivex.Observable
import log.LogDelegate
import java.util.concurrent.TimeUnit

internal class DocumentRequest(
    private val documentId: String,
    private val listener: LoadCallback,
    private val callback: (String, String) -> Unit
) : DocumentSelected {

    private var timedOut: Boolean = false

    /**
     * The timer starts when the request is built, so the timeout also counts the time before
     * getDocument is called.
     */
    private val timeoutSubscription =
        Observable.timer(RemoteDbTimeouts.getDefaultTimeout().roundedSeconds, TimeUnit.SECONDS).subscribe(
            {
                if (finish()) listener.onComplete()
            })

    /** @see [DocumentSelected.onDocumentNotFound]. */
    override fun onDocumentNotFound(errorMessage: String) {
        LogDelegate.debug("$errorMessage for $documentId")
        // Once the timer has fired onComplete (no result), late results are dropped, so the listener gets one
        // outcome.
        if (!finish()) {
            return
        }
        this.timeoutSubscription.dispose()
        this.listener.onComplete()
    }

    /** @see [DocumentSelected.onDocumentSelected]. */
    override fun onDocumentSelected(
        documentId: String,
        content: String
    ) {
        if (this.timedOut) {
            return
        }
        // An empty id is ignored and the timer keeps running, ending in onComplete.
        if (documentId.isNotEmpty() && finish()) {
            this.timeoutSubscription.dispose()
            // The document is cached before the listener hears of it.
            callback.invoke(documentId, content)
            this.listener.onError(documentId, content)
        }
    }

    override fun onDocumentError(documentId: String) {
        if (!finish()) {
            return
        }
        this.timeoutSubscription.dispose()
        listener.onComplete()
    }

    /** Marks the request as answered; true only for the first caller. */
    private fun finish(): Boolean = synchronized(this) {
        if (timedOut) false else { timedOut = true; true }
    }

}
