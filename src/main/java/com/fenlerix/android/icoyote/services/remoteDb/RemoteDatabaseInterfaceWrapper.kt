/*
 * Adapts a RemoteDatabaseInterface to the Database type and forwards each call with the same
 * callback object. An exception thrown during the call is caught and sent to tracking as an
 * ErrorCBTrackEvent, then swallowed. The callback object is not told about it, so the request
 * relies on its own timeout.
 */
package com.fenlerix.android.icoyote.services.remoteDb

import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.ErrorCBTrackEvent
import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface

internal class RemoteDatabaseInterfaceWrapper(private val remoteDatabase: RemoteDatabaseInterface, private val trackingService: TrackingService): Database {

    /**
     * Single-document reads and prefix reads go to getDocument and getFilteredDocuments. The
     * tracked event carries the error message and the prefix.
     */
    override fun getDocuments(prefix: String, documentSelected: MultiDocumentSelected) {
        try {
            remoteDatabase.getFilteredDocuments(prefix, documentSelected)
        } catch (error: Exception) {
            trackingService.track(
                ErrorCBTrackEvent(
                    "Filtered documents ${error.message}", prefix
                )
            )
        }
    }

    /**
     * The tracked event carries the error message and the requested document id.
     */
    override fun getDocument(documentId: String, documentSelected: DocumentSelected) {
        try {
            remoteDatabase.getDocument(documentId, documentSelected)
        } catch (error: Exception) {
            trackingService.track(
                ErrorCBTrackEvent(
                    "Document : ${error.message}", documentId
                )
            )
        }
    }
}
