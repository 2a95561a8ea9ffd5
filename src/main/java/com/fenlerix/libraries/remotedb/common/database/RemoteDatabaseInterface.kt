/*
 * Contract for a replicated remote database. Callers register status and document listeners and
 * connect with credentials. Reads are asynchronous and answer through DocumentSelected or
 * MultiDocumentSelected callbacks. Writes return a Boolean result. Replication can run
 * continuously or be triggered manually, and can be restarted after a delay.
 */
package com.fenlerix.libraries.remotedb.common.database

import com.fenlerix.libraries.remotedb.common.configuration.Direction

interface RemoteDatabaseInterface {
    fun addStatusListener(listener : DatabaseStatusListener)
    fun removeStatusListener(listener : DatabaseStatusListener)
    fun addDocumentAccesListener(listener : DatabaseDocumentAccessListener)
    fun removeDocumentAccesListener(listener : DatabaseDocumentAccessListener)
    /**
     * Returns whether the connection attempt was accepted; its outcome is also reported through
     * DatabaseStatusListener.
     */
    fun connect(user : String, password : String ) : Boolean
    /**
     * Disconnect from the remote database.
     */
    fun disconnect(force : Boolean)
    val isConnected: Boolean
    fun setContinuousMode(mode: Boolean)
    fun launchManualUpdate()
    fun getAllDocuments(listener: DocumentSelected)
    fun getDocument(documentId: String, listener: DocumentSelected)
    fun getFilteredDocuments(filter : String, listener : MultiDocumentSelected)
    /**
     * versionFilter may be null, which requests the query without a version constraint.
     */
    fun getFilteredVersionedDocuments(filter : String, listener : MultiDocumentSelected , versionFilter: String?)
    fun updateDocument(documentId: String, content : String) : Boolean
    fun newDocument(content : String) : Boolean
    fun removeDocument(documentId: String)
    fun purgeDocument(documentId: String) : Boolean
    val direction : Direction
    fun restartReplicationsWithDelay(delay : Long, auth: Boolean)
}
