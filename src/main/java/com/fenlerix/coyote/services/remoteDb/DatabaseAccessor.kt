/*
 * Reads remote database fields and documents by path, and reports each result through listener
 * callbacks rather than a return value.
 */
package com.fenlerix.coyote.services.remoteDb

/**
 * Interface to get field from network database
 */
interface DatabaseAccessor {
    fun <E> fetchField(
        database: RemoteDatabase,
        path: String,
        field: String,
        listener: FieldListener<E>
    )

    /**
     * allowCache defaults to true here, while fetchDocuments makes every caller pass it.
     */
    fun fetchDocument(
        database: RemoteDatabase,
        path : String,
        listener : DocumentListener,
        allowCache : Boolean = true
    )

    fun fetchDocuments(
        database: RemoteDatabase,
        path : String,
        listener : MultiDocumentListener,
        allowCache : Boolean
    )
}
