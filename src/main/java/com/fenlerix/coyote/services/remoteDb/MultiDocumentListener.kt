package com.fenlerix.coyote.services.remoteDb

/**
 * Listener for documents querying in database.
 */
interface MultiDocumentListener {
    fun onFailure()
    /**
     * Receives all queried documents together in one map.
     */
    fun onDocuments(documents : Map<String, String>)
}
