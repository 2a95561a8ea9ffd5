/*
 * Callbacks through which a database reports document events: local data ready, deletion, purge,
 * updates given as a map or as a string, and a map that failed to parse.
 */
package com.fenlerix.libraries.remotedb.common.database

import java.util.HashMap

interface DatabaseDocumentAccessListener {
    fun onLocalDataReady()
    fun onDocumentDeleted(documentId: String)
    fun onDocumentPurged(documentId: String)
    fun onDocumentUpdatedWithMap(documentId: String, content: HashMap<String, Any?>)
    fun onDocumentUpdated(documentId: String, content: String)
    fun onParseFailed(content: HashMap<String, Any?>)
}
