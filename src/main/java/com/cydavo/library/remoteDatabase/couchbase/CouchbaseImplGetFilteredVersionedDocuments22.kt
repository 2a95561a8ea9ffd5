/*
 * Deferred query: building it does nothing, and execute asks the CouchbaseImpl for documents
 * selected by filenameStart, passing along the given MultiDocumentSelected listener.
 */
package com.cydavo.library.remoteDatabase.couchbase

import com.cydavo.library.remoteDatabase.utils.VoidAction
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected

internal class CouchbaseImplGetFilteredVersionedDocuments22(
    private val logPrefix: String,
    private val filenameStart: String,
    private val documentVersionFilter: String,
    private val couchbase: CouchbaseImpl,
    private val documentListener: MultiDocumentSelected) : VoidAction {

    override fun execute() {
        couchbase.getFilteredDocuments(filenameStart, documentListener)
    }
}
