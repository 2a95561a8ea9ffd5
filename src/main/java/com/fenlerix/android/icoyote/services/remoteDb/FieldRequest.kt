package com.fenlerix.android.icoyote.services.remoteDb

import com.fenlerix.coyote.services.remoteDb.FieldListener
import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
import com.fenlerix.utils.commons.Duration
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * Reads one field from a fetched JSON document and hands it to a FieldListener, failing after 500
 * ms.
 */
internal class FieldRequest<out T>(private val fieldKey: String,
                     private val listener: FieldListener<T>, private val documentSelected: ((document: String, content: String) -> Unit)?): DocumentSelected {

    companion object {
        /**
         * Timeout duration for downloading a field (= a document).
         */
        private val timeoutDuration: Duration = Duration.ofMillis(500)

        /**
         * Shared timer running the timeout tasks of all requests.
         */
        private val timeoutTimer = Timer("FieldRequestTimeoutTask", true)
    }

    /**
     * Indicates if the request can't be executed anymore.
     */
    private var expired = false
    /**
     * Timer handling timeout for remote document fetching.
     */
    private val timeoutTask = object : TimerTask() {
        override fun run() {
            expire()
        }
    }

    init {
        // Each request schedules its timeout on the shared named Timer at construction, including
        // requests served from the cache.
        timeoutTimer.schedule(timeoutTask, timeoutDuration.millis)
    }

    /**
     * Depth-first search. A key at this level wins; otherwise nested objects are searched in key
     * order and the first non-null match is returned. Arrays are not searched. For {"a":{"x":1}}
     * and "x" the result is 1.
     */
    private fun findFieldValue(json: JSONObject, fieldName: String): Any? {
        val hasField = json.has(fieldName)
        var result: Any? = if (hasField) {
            json.get(fieldName)
        } else {
            null
        }

        if (!hasField) {
            // loop through all objects to find a value with the specified key
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (json.get(key) is JSONObject) {
                    result = findFieldValue(json.get(key) as JSONObject, fieldName)
                    if (result != null) {
                        return result
                    }
                }
            }
        }
        return result
    }

    /**
     * Function to handle request expiration.
     * Called when the timeout delays have been reached.
     */
    private fun expire() {
        // Runs on the timer thread, so the listener's onFailure arrives there.
        if (finish()) listener.onFailure()
    }

    /** Marks the request as answered; true only for the first caller. */
    private fun finish(): Boolean = synchronized(this) {
        if (expired) false else { expired = true; true }
    }

    override fun onDocumentError(documentId: String) {
        if (!finish()) {
            return
        }
        timeoutTask.cancel()
        listener.onFailure()
    }

    override fun onDocumentNotFound(errorMessage: String) {
        if (!finish()) {
            return
        }
        val message = "Document not found $errorMessage"
        timeoutTask.cancel()
        listener.onFailure()
    }

    override fun onDocumentSelected(documentId: String, content: String) {
        if (!finish()) {
            return
        }

        timeoutTask.cancel()
        // Content is cached before parsing, so a document that fails to parse or lacks the field
        // is still stored.
        documentSelected?.invoke(documentId, content)

        try {
            val json = JSONObject(content)

            val returnObject = findFieldValue(json, fieldKey)

            if (returnObject != null) {
                // The cast to T is unchecked, so a type mismatch shows up only where the listener
                // uses the value.
                @Suppress("UNCHECKED_CAST")
                listener.onValue(returnObject as T)
            } else {
                listener.onFailure()
            }
        } catch (throwable: Throwable) {
            val message = throwable.message
            listener.onFailure()
        }
    }
}
