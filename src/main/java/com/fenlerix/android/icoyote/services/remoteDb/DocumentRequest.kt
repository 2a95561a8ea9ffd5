/*
 * Waits for one document from the remote database and reports a single outcome to a
 * DocumentListener. Building the request starts a 10-second timer. The timer, an error, a
 * not-found answer and a found document all race through expire(), and only the first one to get
 * there acts. A found document first goes to the documentSelected lambda, which the accessor uses
 * for caching, and then to the listener.
 */
package com.fenlerix.android.icoyote.services.remoteDb

import com.fenlerix.coyote.services.remoteDb.DocumentListener
import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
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
 * documentId is used only in the not-found log message; the other callbacks use the id they are
 * given.
 */
class DocumentRequest(private val documentId: String,
                              private val listener: DocumentListener,
                              private val documentSelected: (String, String) -> Unit) : DocumentSelected {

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

    // Observable.timer emits on RxJava's computation scheduler by default, so a timeout failure
    // reaches the listener on a background thread.
    init {
        timeoutSubscription =
            Observable.timer(TIMEOUT_DELAY.secondsRounded, TimeUnit.SECONDS)
                .subscribe {
                    if (expire()) {
                        listener.onFailure()
                    }
                }
    }

    override fun onDocumentError(documentId: String) {
        if (!expire()) {
            return
        }
        timeoutSubscription.dispose()
        listener.onFailure()
    }

    override fun onDocumentNotFound(errorMessage: String) {
        logger.error("$errorMessage for $documentId")
        if (!expire()) {
            return
        }
        timeoutSubscription.dispose()
        listener.onFailure()
    }

    override fun onDocumentSelected(documentId: String, content: String) {
        // An empty id returns without expiring, so the request keeps waiting and can still time
        // out.
        if (hasExpired) {
            return
        }

        if (documentId.isEmpty()) {
            return
        }

        if (!expire()) {
            return
        }

        // Disposing stops the timer, which would otherwise find the request already expired and do
        // nothing.
        timeoutSubscription.dispose()

        // cache document
        documentSelected(documentId, content)

        // The content is stored before the listener runs, so a read made from inside the listener
        // can already hit the cache.
        listener.onDocument(documentId, content)
    }

    /**
     * Marks the request as expired; returns true only for the first caller.
     */
    private fun expire(): Boolean = synchronized(this) {
        // The lock makes the check-and-set atomic between the timer thread and the database
        // callback thread.
        if (hasExpired) {
            false
        } else {
            hasExpired = true
            true
        }
    }
}
