/*
 * Callbacks that receive several documents at once as a map of strings, or a not-found message.
 */
package com.fenlerix.libraries.remotedb.common.database

interface MultiDocumentSelected {
    fun onDocumentSelected(content : Map<String, String>)
    fun onDocumentNotFound(message : String)
}
