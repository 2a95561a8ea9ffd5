/*
 * Fetches a filtered set of documents once and emits their contents as a list. Like the
 * single-document reader, it waits for both the resolved document id from the bound Single and a
 * true from the ready observable, then calls getFilteredDocuments with itself as the
 * MultiDocumentSelected callback. That callback collects each returned value into contents and
 * settles singleSubject; a false readiness or a binding error settles it with an error instead.
 */
package com.fenlerix.libraries.remotedb.common.provider.impl

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleSubject
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface

class DatabaseDocumentsFilteredSingle(private val remoteDatabaseInterface: RemoteDatabaseInterface,
                                      bindedDocument: Single<String>, databaseUpdated: Observable<Boolean>) :
        MultiDocumentSelected,
        DatabaseDocumentProviderImpl.DatabaseDocumentsSingle {

    private var isEmittingRequested = false
    private var documentId: String? = null
    private var isDataUpdated = false
    private val contents = mutableListOf<String>()
    private val singleSubject = SingleSubject<List<String>>()

    init {
        databaseUpdated.subscribe(object : Observer<Boolean> {
                override fun onNext(data: Boolean) {
                    if (!data) {
                        singleSubject.setError("Error with database for filtered document $documentId")
                    } else {
                        this@DatabaseDocumentsFilteredSingle.isDataUpdated = data;
                        checkForEmitResult()
                    }
                }

                override fun onError(p0: String) {
                }

                override fun onComplete() {
                }
            })
        bindedDocument.subscribe(object : SingleObserver<String> {
            override fun onSuccess(data: String) {
                this@DatabaseDocumentsFilteredSingle.documentId = data;
                checkForEmitResult()
            }

            override fun onError(message: String) {
                // The binding's error message is forwarded unchanged.
                singleSubject.setError(message)
            }
        })
    }

    private fun checkForEmitResult() {
        documentId?.let {
            // A null singleSubject.value means nothing has been emitted yet; together with
            // isEmittingRequested it limits the work to one getFilteredDocuments call.
            if (singleSubject.value == null && isDataUpdated && !isEmittingRequested) {
                isEmittingRequested = true
                remoteDatabaseInterface.getFilteredDocuments(it,this)
            }
        }
    }

    override fun onDocumentSelected(content: Map<String, String>) {
        // Keys are ignored and values are appended in the map's iteration order, so a two-entry
        // map yields a two-element list and an empty map emits an empty list.
        content.forEach { (id, content) -> notifyContentAdded(content) }
        singleSubject.setValue(contents)
    }

    override fun onDocumentNotFound(errorMessage: String) {
        singleSubject.setError("Missing document ($errorMessage)")
    }

    override fun subscribe(observer: SingleObserver<List<String>>): Disposable {
        // Subscribing re-runs the check; the request guard prevents a second call.
        return singleSubject.subscribe(observer).also { checkForEmitResult() }
    }

    override fun subscribe(onError: (String) -> Unit, onSuccess: (List<String>) -> Unit): Disposable {
        return singleSubject.subscribe(onError, onSuccess).also { checkForEmitResult() }
    }

    override fun notifyContentAdded(content: String) {
        contents.add(content)
    }

}
