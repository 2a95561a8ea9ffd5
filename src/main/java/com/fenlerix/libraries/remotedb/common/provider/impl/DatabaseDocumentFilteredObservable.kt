/*
 * Exposes the contents of the documents that match a filter as an observable stream of strings.
 * The filter arrives asynchronously from the bound Single. Once a filter is known and the emitter
 * has an observer, getFilteredDocuments is called, and the content of each matching document is
 * emitted separately. A pull replication that brings changes runs the same query again. Nothing is
 * cached, so each new subscribe issues a fresh query.
 */
package com.fenlerix.libraries.remotedb.common.provider.impl

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Emitter
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.impl.EmitterImpl
import com.fenlerix.libraries.remotedb.common.database.DatabaseStatusListener
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface

class DatabaseDocumentFilteredObservable(
    private val remoteDatabaseInterface: RemoteDatabaseInterface,
    bindedDocument: Single<String>
) : DatabaseDocumentProviderImpl.DatabaseDocument, SingleObserver<String>, MultiDocumentSelected, DatabaseStatusListener {

    private val emitter : Emitter<String> = EmitterImpl()
    var documentId : String? = null

    init {
        // Registering here lets any later pull replication reach this object; refreshes stay idle
        // until documentId is set.
        remoteDatabaseInterface.addStatusListener(this)
        bindedDocument.subscribe(this)
    }

    private fun refreshDatabaseDocument() {

        // Copied to a local val so the null check smart-casts the mutable property.
        val localDocumentId = documentId

        // Both conditions are needed: without an observer the results would go nowhere, and
        // without a filter there is nothing to query.
        if (emitter.isListened() && localDocumentId != null) {
            remoteDatabaseInterface.getFilteredDocuments(localDocumentId, this)
        }
    }

    override fun onDatabaseInitFailed(error: String) {

    }
    override fun onDatabaseCorrupted(error: String) {

    }
    override fun onAuthenticationFailed() {

    }
    override fun onReplicationFailed(errorCode: Int, isPushOrPull: Boolean) {

    }
    override fun onPushReplicationEnded() {

    }
    /**
     * Only pulls that brought changes trigger a new query; the other status callbacks do nothing.
     */
    override fun onPullReplicationEnded(hasPulledChanges: Boolean) {
        if(hasPulledChanges) {
         refreshDatabaseDocument()
        }
    }
    override fun onConnectSuccess() {

    }
    override fun onDisconnectSuccess() {

    }
    override fun onLocalDataReady() {

    }

    override fun onDocumentSelected(content: Map<String, String>) {
        // Keys are ignored and each value is emitted as its own onNext, so a map of three entries
        // produces three emissions in the map's iteration order.
        for((k,v) in content) {
            notifyContentChanged(v)
        }
    }

    override fun onDocumentNotFound(message: String) {
        emitter.onError(message)
    }

    override fun onError(message: String) {
        emitter.onError(message)
    }

    override fun subscribe(observer: Observer<String>): Disposable {
        val disposable : Disposable = emitter.subscribe(observer)
        // The subscription is made before refreshing, so the refresh sees a listener and the query
        // results reach the new observer.
        refreshDatabaseDocument()
        return disposable
    }

    /**
     * Receives the filter from bindedDocument and queries at once if an observer is already
     * listening.
     */
    override fun onSuccess(data: String) {
        documentId = data
        refreshDatabaseDocument()
    }

    override fun documentIsListening(documentId: String): Boolean {
        val localDocumentId = this.documentId
        // Matches when the given id contains the filter as a substring: filter "ab" matches id
        // "cab1".
        return (localDocumentId != null && documentId.contains(localDocumentId))
    }

    override fun notifyContentChanged(content: String) {
        emitter.onNext(content)
    }
}
