package download

import com.fenlerix.library.common.model.download.AlertDatabaseDownloadModel

/**
 * Downloads the engine's alert database archives: requests queue up with [enqueue] and run once
 * [resume] is called, until [clear]; each outcome goes to the listeners.
 */
interface DownloadManager {

    fun addListener(listener: DownloadEventListener)

    fun resume()

    fun clear()

    fun enqueue(model: AlertDatabaseDownloadModel)

    /**
     * Told of each archive's outcome: [reportError] carries the file the archive was extracted to,
     * the others the failure.
     */
    interface DownloadEventListener {
        fun reportRuntimeError(model: AlertDatabaseDownloadModel)

        fun reportError(model: AlertDatabaseDownloadModel, failuresId: String)

        fun reportHttpError(model: AlertDatabaseDownloadModel, code: Int)

        fun reportMd5Error(model: AlertDatabaseDownloadModel)
    }
}
