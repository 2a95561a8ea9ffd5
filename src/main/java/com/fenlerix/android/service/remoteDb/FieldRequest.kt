/*
 * Waits for one document from a remote-database callback and pulls a single field out of its JSON
 * content, searching nested objects too. A found value goes to the ItemCallback through onItem;
 * every other outcome ends with onComplete. A shared daemon timer completes the request if no
 * callback arrives within the timeout. Every path, including the timer, first calls finish under
 * the request's lock, so only the first one reaches the listener and later ones return without
 * effect.
 */
package com.fenlerix.android.service.remoteDb

import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
import soltetia.ItemCallback
import log.LogDelegate
import org.json.JSONObject
import app.measure.Duration2
import java.util.Timer
import java.util.TimerTask

class FieldRequest<T>(private val fieldKey: String, private val listener: ItemCallback<T>, private val contentCallback: ((documentId: String, content: String) -> Unit)?) : DocumentSelected {

    private var timedOut: Boolean = false
    private val timeoutTask: TimerTask

    companion object {
        private val timeout: Duration2 = Duration2.ofMillis(500L)
        private val timer: Timer = Timer("FieldRequestTimeoutTask", true)
    }

    init {
        timeoutTask = object : TimerTask() {
            override fun run() {
                // Runs on the timer's thread, so onComplete can reach the listener from that
                // thread rather than the caller's.
                handleTimeout(this@FieldRequest)
            }
        }
        // Runs once, 500 ms from construction, on the shared timer's thread.
        timer.schedule(timeoutTask, timeout.millis)
    }


    private fun handleTimeout(request: FieldRequest<T>) {
        if (request.finish()) request.listener.onComplete()
    }

    /** Marks the request as answered; true only for the first caller. */
    private fun finish(): Boolean = synchronized(this) {
        // The timedOut flag is set by whichever path wins, not only by the timeout.
        if (timedOut) false else { timedOut = true; true }
    }

    override fun onDocumentError(documentId: String) {
        if(!finish()){
            return
        }
        // Cancelling stops the pending timeout task from running, although finish would already
        // make it a no-op.
        timeoutTask.cancel()
        listener.onComplete()
    }

    override fun onDocumentNotFound(errorMessage: String) {
        if(!finish()){
            return
        }

        LogDelegate.warn("Document not found " + errorMessage)
        timeoutTask.cancel()
        listener.onComplete()
    }

    override fun onDocumentSelected(documentId: String, content: String) {

        if(!finish()){
            return
        }

        timeoutTask.cancel()
        val callback = contentCallback
        if (callback != null) {
            // The raw content is handed over before parsing, so this callback still sees documents
            // whose JSON is malformed or lacks the field.
            callback(documentId, content)
        }

        try {
            val rootObject = JSONObject(content)
            val fieldValue = findField(rootObject, fieldKey)
            if (fieldValue != null) {
                // On success only onItem is called; onComplete is not sent afterwards.
                listener.onItem(fieldValue as T)
            }
            else {
                listener.onComplete()
            }
        }
        catch(e :Throwable){
            // Reached when the content is not a valid JSON object, among other failures; the
            // request still ends with onComplete.
            LogDelegate.debug(e.message ?: "An error occurred while parsing field")
            listener.onComplete()
        }
    }

    // Looks the key up in the object first, then recursively in its nested objects
    private fun findField(jsonObject: JSONObject, key: String): Any? {
        var value: Any? = if (jsonObject.has(key)) jsonObject.get(key) else null
        if (value == null) {
            // Only values that are JSONObject are searched, not arrays. For example, key "speed"
            // in {"meta":{"speed":50}} is missing at the top level, is found by recursing into
            // "meta", and yields 50.
            for (subKey in jsonObject.keys()) {
                if (jsonObject.get(subKey) is JSONObject) {
                    value = findField(jsonObject.get(subKey) as JSONObject, key)
                    if (value != null) {
                        break
                    }
                }
            }
        }
        return value
    }
}
