/*
 * Exposes one database document's content as an observable string stream and caches the last
 * content. The document id arrives from the bound Single. When both the id and a listener exist,
 * getDocument is called, and the result is emitted only if it differs from the cached text. New
 * subscribers get the cached content directly. A pull replication that brought changes fetches the
 * document again. notifyContentChanged pushes content from outside and updates the cache without
 * the equality check.
 */
package com.fenlerix.libraries.remotedb.common.provider.impl

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Emitter
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.impl.EmitterImpl
import com.fenlerix.libraries.remotedb.common.logV
import com.fenlerix.libraries.remotedb.common.database.DatabaseStatusListener
import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface

class DatabaseDocumentObservable(
    private val remoteDatabaseInterface: RemoteDatabaseInterface,
    bindedDocument: Single<String>
) : DatabaseDocumentProviderImpl.DatabaseDocument, SingleObserver<String>, DocumentSelected, DatabaseStatusListener {

    private val emitter : Emitter<String> = EmitterImpl()
    /**
     * While this is empty, subscribe fetches from the database instead of replaying the cache.
     */
    private var mContent = ""
    var documentId : String? = null

    init {
        remoteDatabaseInterface.addStatusListener(this)
        bindedDocument.subscribe(this)
    }

    private fun refreshDatabaseDocument() {

        val localDocumentId = documentId

        if (emitter.isListened() && localDocumentId != null) {
            remoteDatabaseInterface.getDocument(localDocumentId, this)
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
    override fun onPullReplicationEnded(hasPulledChanges: Boolean) {
        if(hasPulledChanges){
            refreshDatabaseDocument()
        }
    }
    override fun onConnectSuccess() {

    }
    override fun onDisconnectSuccess() {

    }
    override fun onDocumentSelected(documentId: String, content: String) {
        // Skips duplicates: a repeated pull that returns the same text emits nothing.
        if(mContent != content) {
            mContent = content
            emitter.onNext(content)
        }
    }

    override fun onDocumentNotFound(message: String) {
        // documentId here is the class property, so the message names the queried id, or null if
        // none is bound.
        emitter.onError("Missing file: $documentId ($message)")
    }
    override fun onDocumentError(message: String) {
        emitter.onError("Unknown file: $message")
    }
    override fun onLocalDataReady() {
    }
    override fun onError(message : String) {
        emitter.onError(message)
    }

    override fun subscribe(observer: Observer<String>): Disposable {

        val disposable = emitter.subscribe(observer)

        // A non-empty cache is replayed only to this new observer, with no database call;
        // otherwise a fetch runs and emits to every listener.
        if (mContent.isNotEmpty()) {
            observer.onNext(mContent)
        } else {
            refreshDatabaseDocument()
        }
        return disposable
    }

    override fun onSuccess(data: String) {
        documentId = data
        refreshDatabaseDocument()
    }

    override fun documentIsListening(documentId: String): Boolean {
        val localDocumentId = this.documentId
        // Case-sensitive prefix match of the bound id against the argument: bound "doc-12" matches
        // "doc-1", but bound "doc-1" does not match "doc-12".
        return (localDocumentId != null && localDocumentId.startsWith(documentId, false))
    }

    override fun notifyContentChanged(content: String) {
        logV("DatabaseDocumentObservable notifyContentChanged ${content.length}")
        // Updating the cache lets later subscribers replay this content and makes an identical
        // database result emit nothing.
        mContent = content
        emitter.onNext(mContent)
    }
}
