/*
 * Adds Android-side document operations to RemoteDatabaseInterface: purging by a list of ids,
 * reading one document as a string map, and creating or updating documents from maps, with both
 * writes reporting a Boolean.
 */
package com.cydavo.library.remoteDatabase

import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface

interface AndroidRemoteDatabaseInterface : RemoteDatabaseInterface {
    fun purgeDocuments(docIdToDelete : List<String>)
    fun mapFromDocument(documentId: String): HashMap<String,String>
    fun newDocumentWithMap(documentContent: java.util.HashMap<String,String>) : Boolean
    fun updateDocumentWithMap(documentId: String, documentContent: java.util.HashMap<String,Any>) : Boolean
}
