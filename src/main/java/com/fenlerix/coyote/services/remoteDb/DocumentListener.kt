package com.fenlerix.coyote.services.remoteDb

/**
 * Listener for document querying in database.
 */
interface DocumentListener {
    fun onFailure()
    /**
     * Receives the document's identifier and its content as a String.
     */
    fun onDocument(documentId : String, content : String)
}
