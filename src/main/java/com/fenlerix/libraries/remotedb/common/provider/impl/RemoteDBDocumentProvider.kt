/*
 * Presents a list of per-database document providers as a single DocumentProvider. Every lookup
 * walks the list in order and delegates to the first provider whose documentIsBinded returns true.
 * When no provider claims the id, it returns an ErrorSingle or ErrorObservable carrying the id.
 * Update flags from all providers are funnelled into one ReadyObservable, but startUpdate reaches
 * only the first provider.
 */
package com.fenlerix.libraries.remotedb.common.provider.impl

import com.fenlerix.libraries.common.observer.ErrorObservable
import com.fenlerix.libraries.common.observer.ErrorSingle
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.provider.DocumentProvider

/**
 * Routes each request to the first provider that has the document id bound.
 */
class RemoteDBDocumentProvider<Enum>(private val documentProviders: List<DatabaseDocumentProviderImpl<Enum>>) : DocumentProvider<Enum> {
    /**
     * Shared sink for update flags. Whichever provider emits last sets the value seen by
     * subscribers of getUpdateObservable.
     */
    private val updateSource: ReadyObservable<Boolean> = ReadyObservable()

    init {
        documentProviders.forEach {
            // Subscriptions are made once, at construction. onError and onComplete are empty, so
            // errors and completions from a provider never reach updateSource.
            it.getUpdateObservable().subscribe(object: Observer<Boolean> {
                override fun onNext(next: Boolean) {
                    updateSource.setValue(next)
                }

                override fun onError(message: String) {}
                override fun onComplete() {}
            })
        }
    }

    override fun getUpdateObservable(): Observable<Boolean> = updateSource
    /**
     * List order decides priority. With providers [A, B] both binding id X, A's Single is returned
     * and B is never asked.
     */
    override fun getDocument(documentId: Enum): Single<String> {
        documentProviders.forEach {
            if (it.documentIsBinded(documentId)) {
                return it.getDocument(documentId)
            }
        }
        // The id is put into the message through its toString, so the error names the missing enum
        // constant.
        return ErrorSingle("DocumentProvider.getDocument Document Id Not Found $documentId")
    }

    override fun getDocumentObservable(documentId: Enum): Observable<String> {
        documentProviders.forEach {
            if (it.documentIsBinded(documentId)) {
                return it.getDocumentObservable(documentId)
            }
        }
        return ErrorObservable("DocumentProvider.getDocumentObservable Document Id Not Found $documentId")
    }

    override fun getFilteredDocumentObservable(documentId: Enum): Observable<String> {
        documentProviders.forEach {
            if (it.documentIsBinded(documentId)) {
                return it.getFilteredDocumentObservable(documentId)
            }
        }
        return ErrorObservable("DocumentProvider.getFilteredDocumentObservable Document Id Not Found $documentId")
    }

    override fun getFilteredDocuments(documentId: Enum): Single<List<String>> {
        documentProviders.forEach {
            if (it.documentIsBinded(documentId)) {
                return it.getFilteredDocuments(documentId)
            }
        }
        return ErrorSingle("DocumentProvider.getFilteredDocuments Document Id Not Found $documentId")
    }

    /**
     * An empty list makes this a no-op apart from the log line. Providers after index 0 are not
     * started here.
     */
    override fun startUpdate() {
        println("Start updated called $this")
        if (documentProviders.isNotEmpty()) {
            documentProviders[0].startUpdate()
        }
    }
}
