/*
 * Turns caller-chosen keys of type T into one-shot and live document streams backed by a remote
 * database. Each key is resolved through the configuration's document id provider into a Single of
 * the real document id, and unbound keys yield error streams. Live observables are cached per key
 * and receive content pushed through onDocumentUpdated. One-shot singles wait on the current ready
 * observable before reading. A status listener registered at construction sets that observable to
 * true on local data ready in MANUAL direction, or when a pull replication ends, which also
 * publishes whether anything changed.
 */
package com.fenlerix.libraries.remotedb.common.provider.impl

import com.fenlerix.libraries.common.observer.ErrorObservable
import com.fenlerix.libraries.common.observer.ErrorSingle
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.provider.DocumentProviderConfiguration
import com.fenlerix.libraries.remotedb.common.configuration.Direction
import com.fenlerix.libraries.remotedb.common.database.DatabaseDocumentAccessListener
import com.fenlerix.libraries.remotedb.common.database.DatabaseStatusListener
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface
import com.fenlerix.libraries.remotedb.common.provider.DatabaseDocumentProvider

class DatabaseDocumentProviderImpl<T>(
    private val remoteDatabaseInterface: RemoteDatabaseInterface,
    private val documentProviderConfiguration: DocumentProviderConfiguration<T>
) : DatabaseDocumentProvider<T>, DatabaseDocumentAccessListener {

    /**
     * Live observables keyed by the caller's key, so repeated requests for one key share an
     * instance; plain and filtered observables share this map, so whichever is requested first for
     * a key is returned for both until the map is cleared.
     */
    private val observables = mutableMapOf<T, DatabaseDocument>()
    /**
     * A var because startUpdate swaps in a fresh instance; each single captures whichever instance
     * is current when it is created, so singles built earlier keep listening to the old one.
     */
    private var databaseReadyObservable = ReadyObservable<Boolean>()
    private val updateObservable = ReadyObservable<Boolean>()

    override fun onDocumentPurged(documentId: String) {
    }

    init {
        remoteDatabaseInterface.addDocumentAccesListener(this)
        val databaseStatusListener = object: DatabaseStatusListener {
            override fun onLocalDataReady() {
                if (databaseReadyObservable.value == true) {
                    return
                }
                // Only MANUAL direction treats local data as ready; in other directions readiness
                // waits for onPullReplicationEnded.
                if (remoteDatabaseInterface.direction == Direction.MANUAL) {
                    databaseReadyObservable.setValue(true)
                }
            }

            override fun onDatabaseInitFailed(message: String) {
                println("DatabaseDocumentProviderimpl  onDatabaseInitFailed ")
            }

            override fun onDatabaseCorrupted(message: String) {
                println("DatabaseDocumentProviderimpl  onDatabaseCorrupted ")
            }

            override fun onConnectSuccess() {
            }

            override fun onDisconnectSuccess() {
            }

            override fun onAuthenticationFailed() {
            }

            override fun onPullReplicationEnded(hasChange: Boolean) {
                println("On Pull Replication ended with hasChange: $hasChange")
                // Changed data drops every cached observable so the next request builds a fresh
                // one; callers still holding an old instance keep it.
                if (hasChange) {
                    observables.clear()
                }
                // Readiness goes to true whether or not anything changed, so waiting singles
                // proceed either way; hasChange is published separately on updateObservable.
                databaseReadyObservable.setValue(true)
                updateObservable.setValue(hasChange)
                databaseReadyObservable.setValue(true)
            }

            override fun onPushReplicationEnded() {
            }

            override fun onReplicationFailed(errorCode: Int, networkError: Boolean) {
            }

        }
        // When already connected, the ready check runs directly before the listener is added, so
        // readiness does not depend on a later callback.
        if(remoteDatabaseInterface.isConnected) {
            databaseStatusListener.onLocalDataReady()
        }
        remoteDatabaseInterface.addStatusListener(databaseStatusListener)
    }

    private fun getDocumentSingle(documentId: T, documentSingleFactory: (dbInterface: RemoteDatabaseInterface, bindedDocument: Single<String>) -> DatabaseDocumentProviderImpl.DatabaseDocumentSingle): Single<String> =
        documentProviderConfiguration.getDocumentIdProvider().get(documentId)?.let {
            documentSingleFactory(remoteDatabaseInterface, it)
        } ?: ErrorSingle<String>("Document ID $documentId not found")

    private fun getDocumentsSingle(documentId: T, documentSingleFactory: (dbInterface: RemoteDatabaseInterface, bindedDocument: Single<String>) -> DatabaseDocumentProviderImpl.DatabaseDocumentsSingle): Single<List<String>> =
        documentProviderConfiguration.getDocumentIdProvider().get(documentId)?.let {
            documentSingleFactory(remoteDatabaseInterface, it)
        } ?: ErrorSingle("Error Single : Document ID $documentId not found")

    override fun getDocumentObservable(documentId: T): Observable<String> {
        return getDocumentObservable(documentId, {
            remoteDatabaseInterface, bindedDocument -> DatabaseDocumentObservable(remoteDatabaseInterface, bindedDocument)
        })
    }

    override fun onDocumentUpdated(documentId: String, content: String) {
        observables.forEach {
            val currentDocumentId = it.key
            val databaseDocument = it.value
            // The match test is left to each observable and the map key plays no part, so several
            // observables can receive the same content.
            if(databaseDocument.documentIsListening(documentId)) {
                databaseDocument.notifyContentChanged(content)
            }
        }
    }

    override fun onDocumentDeleted(documentId: String) {

    }

    override fun startUpdate() {
        // Replaced before launching the update so singles requested from now on wait on a fresh
        // instance that this update's pull replication will set.
        databaseReadyObservable = ReadyObservable()
        remoteDatabaseInterface.launchManualUpdate()
    }

    override fun onLocalDataReady() {

    }

    override fun onDocumentUpdatedWithMap(documentId: String, values: HashMap<String, Any?>) {

    }

    override fun onParseFailed(values: HashMap<String, Any?>) {

    }

    private fun getDocumentObservable(documentId: T, documentObservableFactory: (dbInterface: RemoteDatabaseInterface, bindedDocument: Single<String>) -> DatabaseDocument): Observable<String> {
        // A cached instance wins; otherwise a resolved key gets a new observable stored under it,
        // while an unbound key gets an ErrorObservable that is not cached.
        return observables.get(documentId) ?: run {
            documentProviderConfiguration.getDocumentIdProvider().get(documentId)?.let {
                documentObservableFactory(remoteDatabaseInterface, it).also {
                    observables.put(documentId, it)
                }
            } ?: ErrorObservable<String>("Document ID $documentId not found")
        }
    }

    override fun documentIsBinded(documentId: T): Boolean {
        return documentProviderConfiguration.getDocumentIdProvider().get(documentId) != null
    }

    /**
     * The fully qualified name selects the top-level DatabaseDocumentSingle class rather than the
     * nested interface of the same name, and hands it the ready observable current at this call.
     */
    override fun getDocument(documentId: T): Single<String> =
        getDocumentSingle(documentId) { dbInterface, bindedDocument ->
            com.fenlerix.libraries.remotedb.common.provider.impl.DatabaseDocumentSingle(dbInterface, bindedDocument, databaseReadyObservable)
        }

    override fun getFilteredDocumentObservable(documentId: T): Observable<String> =
        getDocumentObservable(documentId) { dbInterface, bindedDocument ->
            DatabaseDocumentFilteredObservable(dbInterface, bindedDocument)
        }

    override fun getFilteredDocuments(documentId: T): Single<List<String>> =
        getDocumentsSingle(documentId) { dbInterface, bindedDocument ->
            DatabaseDocumentsFilteredSingle(dbInterface, bindedDocument, databaseReadyObservable)
        }

    override fun getUpdateObservable(): Observable<Boolean> {
        return updateObservable
    }

    interface DatabaseDocumentSingle : Single<String> {
        fun documentIsListening(documentId: String) : Boolean
        fun notifyContentAdded(content: String)
    }

    interface DatabaseDocumentsSingle : Single<List<String>> {
        fun notifyContentAdded(content: String)
    }

    /**
     * Type of every cached live observable; onDocumentUpdated uses documentIsListening to pick
     * targets and notifyContentChanged to push content.
     */
    interface DatabaseDocument : Observable<String> {
        fun documentIsListening(documentId: String) : Boolean
        fun notifyContentChanged(content: String)
    }

}
