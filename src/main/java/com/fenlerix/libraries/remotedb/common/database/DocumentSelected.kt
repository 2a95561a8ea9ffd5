/*
 * Callbacks that receive the result of a single-document lookup: the found content, not found, or
 * an error.
 */
package com.fenlerix.libraries.remotedb.common.database

interface DocumentSelected {
    fun onDocumentSelected(documentId : String, content : String)
    fun onDocumentNotFound(message : String)
    fun onDocumentError(message: String)
}
