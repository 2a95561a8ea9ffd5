/*
 * Wraps a RemoteDatabaseInterface as a RemoteDbDocumentSource and forwards filtered queries and
 * single-document reads unchanged. An exception thrown during the forwarding call is caught, sent
 * to tracking as an ErrorEvent with the filter or document id, and logged, but not rethrown.
 */
package com.fenlerix.android.service.remoteDb

import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface
import analytics.ErrorEvent
import log.LogDelegate
import tracking.TrackingService

class TrackedRemoteDatabase(private val remoteDatabase: RemoteDatabaseInterface,
                            private val trackingService: TrackingService) : RemoteDbDocumentSource {

    override fun queryDocuments(filter: String, multiDocumentSelected: MultiDocumentSelected) {
        try {
            remoteDatabase.getFilteredDocuments(filter, multiDocumentSelected)
        }
        catch(e: Exception){
            trackError("Filtered documents " + e.message, filter)
        }
    }

    override fun getDocument(documentId: String, documentSelected: DocumentSelected) {
        try {
            remoteDatabase.getDocument(documentId, documentSelected)
        }
        catch(e: Exception){
            trackError("Document : " + e.message, documentId)
        }
    }

    private fun trackError(errorMessage: String, doc: String){
        // The second argument carries the filter string or the document id, whichever the failing
        // call used.
        trackingService.track(ErrorEvent(errorMessage, doc))
        LogDelegate.warn("CBError : $errorMessage & $doc")
    }
}
