/*
 * Reads one document once, after two conditions hold: the bound Single has supplied the real
 * document id and the ready observable has emitted true. Both callbacks and every subscribe call
 * run checkForEmitResult, which issues at most one getDocument request and settles the shared
 * SingleSubject with the content or an error. A false from the ready observable settles the result
 * with an error instead.
 */
package com.fenlerix.libraries.remotedb.common.provider.impl

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleSubject
import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface

class DatabaseDocumentSingle(private val remoteDatabaseInterface: RemoteDatabaseInterface,
                             bindedDocument: Single<String>, databaseUpdatedObservable : Observable<Boolean>) : DatabaseDocumentProviderImpl.DatabaseDocumentSingle {

    /**
     * Set before the request is made, so later checks, including those from new subscribers, never
     * issue a second getDocument.
     */
    private var isEmittingRequested = false
    private var documentId: String? = null
    private var isDataUpdated = false
    private var content: String = ""
    private val result = SingleSubject<String>()

    init {

        databaseUpdatedObservable.subscribe(object : Observer<Boolean> {
            override fun onNext(data: Boolean) {
                if (!data) {
                    result.setError("Error with database for document :" + documentId)
                } else {
                    this@DatabaseDocumentSingle.isDataUpdated = data
                    checkForEmitResult()
                }
            }

            override fun onError(message: String) {}

            override fun onComplete() {
            }
        })

        bindedDocument.subscribe(object : SingleObserver<String> {
            override fun onSuccess(data: String) {
                this@DatabaseDocumentSingle.documentId = data
                checkForEmitResult()
            }

            override fun onError(message: String) {
                result.setError("Status listener failed")
            }
        })
    }


    override fun documentIsListening(documentId: String): Boolean {
        // Substring match, not equality: a stored id "order-17" matches both "17" and "order";
        // before the id is resolved the null gives false.
        return this.documentId?.contains(documentId) == true
    }

    override fun notifyContentAdded(content: String) {

    }

    private fun checkForEmitResult() {
        // content.isEmpty() still holds after an empty document arrives, so isEmittingRequested is
        // what stops a refetch in that case.
        if (documentId != null && content.isEmpty() && this.isDataUpdated && !isEmittingRequested) {
            isEmittingRequested = true
            remoteDatabaseInterface.getDocument(documentId!!, object : DocumentSelected {
                override fun onDocumentSelected(documentId: String, content: String) {
                    onDocumentSelectedCallback(documentId, content)
                }

                override fun onDocumentNotFound(errorMessage: String) {
                    result.setError("Missing document :" + documentId + " (" + errorMessage + ')')
                }

                override fun onDocumentError(documentId: String) {
                    result.setError("Error document :$documentId")
                }
            })
        }
    }

    /**
     * Content is stored before emitting, which closes the content-empty condition for any
     * non-empty document.
     */
    fun onDocumentSelectedCallback(documentId: String, content: String) {
        this.content = content
        result.setValue(content)
    }

    override fun subscribe(onError: (String) -> Unit, onSuccess: (String) -> Unit): Disposable {
        // Re-runs the check after subscribing; the request guard keeps this from fetching twice.
        return result.subscribe(onError, onSuccess).also { checkForEmitResult() }
    }

    override fun subscribe(observer: SingleObserver<String>): Disposable {
        return result.subscribe(observer).also { checkForEmitResult() }
    }
}
