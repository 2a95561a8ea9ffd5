/*
 * Waits for a batch of documents whose ids share a prefix and reports them to a
 * MultiDocumentListener. A 10-second timer starts at construction. Its disposed state and
 * hasExpired, both guarded by the request's own lock, decide between the timeout and a database
 * answer. A success disposes the timer, then passes the map to the storing lambda and to the
 * listener. Both are called outside the lock.
 */
package com.fenlerix.android.icoyote.services.remoteDb

import com.fenlerix.coyote.services.remoteDb.MultiDocumentListener
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected
import com.fenlerix.utils.commons.Duration
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit

/**
 * Timeout delay for downloading a document.
 */
private val TIMEOUT_DELAY: Duration = Duration.ofSeconds(10)

/**
 * The accessor passes the prefix as documentId, and it appears only in the not-found log line.
 */
class MultiDocumentRequest(private val documentId: String,
                              private val listener: MultiDocumentListener,
                              private val documentSelected: (Map<String, String>) -> Unit) : MultiDocumentSelected {

    private val logger: Logger by lazy {
        LoggerFactory.getLogger(this::class.java)
    }

    /**
     * Indicates if the request can't be executed anymore.
     */
    private var hasExpired = false
    /**
     * Timeout subscription to handle service invocation timeout.
     */
    private var timeoutSubscription: Disposable

    init {
        timeoutSubscription =
            Observable.timer(TIMEOUT_DELAY.secondsRounded, TimeUnit.SECONDS)
                .subscribe {
                    // A disposed subscription means an answer already won, so the timer leaves
                    // hasExpired unset and reports nothing.
                    synchronized(this@MultiDocumentRequest) {
                        if (timeoutSubscription.isDisposed) {
                            return@subscribe
                        }
                        hasExpired = true
                    }
                    listener.onFailure()
                }
    }

    override fun onDocumentNotFound(errorMessage: String) {
        logger.error("$errorMessage for $documentId")
        // A not-found answer after the timeout is ignored. Otherwise it stops the timer and
        // reports failure.
        synchronized(this) {
            if (hasExpired) {
                return
            }
            timeoutSubscription.dispose()
        }
        listener.onFailure()
    }

    override fun onDocumentSelected(content: Map<String, String>) {
        synchronized(this) {
            if (hasExpired) {
                return
            }

            // A batch whose first key is empty is ignored without stopping the timer, so the
            // request can still time out.
            if (content.keys.first().isEmpty()) {
                return
            }

            timeoutSubscription.dispose()
        }

        // cache documents
        documentSelected(content)

        // The listener receives the bare ids from the database, not cache keys.
        listener.onDocuments(content)
    }
}
