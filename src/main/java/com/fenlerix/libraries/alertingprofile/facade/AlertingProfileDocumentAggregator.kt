package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleSubject
import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentProvider

/**
 * Aggregates documents requested from the document provider.
 * Several documents can be requested; each request gets its own observable.
 *
 * Warning: At the end, startUpdate() is called on document provider
 *     when requested in [startAggregations]
 *
 * Design concept :
 *  [addDocumentObservableRequest] and [addFilteredDocumentObservableRequest] are used to create an observable.
 *  It is added to map of result observable.
 *  At the end all pending observable will get result (successDocument, successFilteredDocuments or error if exist)
 *
 * Warning : [startAggregations] *must* *always* be called
 * otherwise the pending observables will never get result
 */
class AlertingProfileDocumentAggregator(private val documentProvider: DocumentProvider<CoyoteDocumentId>) {
    /**
     * Outcomes are recorded per key. The error map is shared by plain and filtered requests.
     */
    private val successFilteredDocuments = HashMap<CoyoteDocumentId, List<String>>()
    private val successDocument = HashMap<CoyoteDocumentId, String>()
    private val error = HashMap<CoyoteDocumentId, String>()
    private val observableFilteredDocumentsResult = HashMap<CoyoteDocumentId, SingleSubject<List<String>>>()
    private val observableResult = HashMap<CoyoteDocumentId, SingleSubject<String>>()
    private val disposables = mutableListOf<Disposable>()
    /**
     * aggregationStarted gates delivery, and singleAlreadyFilled makes delivery happen at most
     * once.
     */
    private var launchStartUpdate = false
    private var aggregationStarted = false
    private var isComplete = false
    private var singleAlreadyFilled = false

    /**
     * Only cancels provider subscriptions. Recorded results, subjects and flags stay, so the
     * aggregator cannot be started again.
     */
    fun clear(){
        // Dispose subscriptions
        for (disposable in disposables) {
            disposable.dispose()
        }
        disposables.clear()
    }

    fun startAggregations(launchStartUpdate :Boolean){
        // Cannot restart an already done operation
        if(aggregationStarted){
            return
        }
        this.launchStartUpdate  = launchStartUpdate
        println("Start aggregation")
        aggregationStarted = true
        // Results that arrived before this call were only stored. Delivery happens here if every
        // request is already answered.
        checkIfComplete()
    }

    private fun fillSingleWithResult() {
        if (isComplete && aggregationStarted && !singleAlreadyFilled) {
            // Ensure to call this block only once by aggregator
            singleAlreadyFilled = true

            for (eachEntry in observableResult) {
                val singleSubject = eachEntry.value
                if (successDocument.containsKey(eachEntry.key)) {
                    // A recorded success wins; otherwise the error message stored for the key is
                    // sent.
                    singleSubject.setValue(successDocument[eachEntry.key])
                } else {
                    singleSubject.setError(error[eachEntry.key])
                }
            }
            for (eachEntry in observableFilteredDocumentsResult) {
                val singleSubject = eachEntry.value
                if (successFilteredDocuments.containsKey(eachEntry.key)) {
                    singleSubject.setValue(successFilteredDocuments[eachEntry.key])
                } else {
                    singleSubject.setError(error[eachEntry.key])
                }
            }

            // restart the document provider update if requested
            if (launchStartUpdate) {
                // Runs only after every subject has received its value or error.
                documentProvider.startUpdate()
            }
        }
    }

    fun addDocumentObservableRequest(key: CoyoteDocumentId): Single<String> {
        println("Aggregator : Request document " + key)
        // A repeated key reuses the existing subject without subscribing to the provider again.
        if (observableResult.containsKey(key)) {
            return observableResult[key]!!
        }

        val observerOnDocument = documentProvider
                .getDocument(key)
                .subscribe(object : SingleObserver<String> {
                    override fun onError(message: String) {
                        println(("Error with document "
                                + key
                                + " in aggregator "
                                + this@AlertingProfileDocumentAggregator
                                + ": "
                                + message))
                        error.put(key, message)
                        // check if all document are parsed
                        checkIfComplete()
                    }

                    override fun onSuccess(data: String) {
                        println("Document " + key.toString() + " aggregated")
                        successDocument.put(key, data)
                        // check if all document are parsed
                        checkIfComplete()
                    }
                })
        // Kept so clear() can cancel a provider request still in flight.
        disposables.add(observerOnDocument)

        // The caller gets this subject, not the provider's single, so results arrive only through
        // fillSingleWithResult.
        val resultSingleSubject = SingleSubject<String>()
        observableResult.put(key, resultSingleSubject)
        return resultSingleSubject
    }

    fun addFilteredDocumentObservableRequest(key: CoyoteDocumentId): Single<List<String>> {
        println("Aggregator : Request filtered document " + key)
        if (observableFilteredDocumentsResult.containsKey(key)) {
            return observableFilteredDocumentsResult[key]!!
        }

        val observerOnDocuments = documentProvider
                .getFilteredDocuments(key)
                .subscribe(object : SingleObserver<List<String>> {
                    override fun onError(message: String) {
                        println(("Error with documents "
                                + key.toString()
                                + " in aggregator : "
                                + message))
                        error.put(key, message)
                        // check if all document are parsed
                        checkIfComplete()
                    }

                    override fun onSuccess(data: List<String>) {
                        println("Documents "
                                + key.toString()
                                + " aggregated. Size : "
                                + data.size)
                        successFilteredDocuments.put(key, data)
                        // check if all document are parsed
                        checkIfComplete()
                    }
                })
        disposables.add(observerOnDocuments)

        val resultSingleSubject = SingleSubject<List<String>>()
        observableFilteredDocumentsResult.put(key, resultSingleSubject)
        return resultSingleSubject
    }

    fun checkIfComplete() {
        // Complete when every registered request has one recorded outcome. For example, 2 document
        // requests plus 1 filtered request, against 2 successes plus 1 error, gives 3 == 3. With
        // no requests, 0 == 0 holds at once.
        isComplete = ((observableResult.size + observableFilteredDocumentsResult.size)
                == (successFilteredDocuments.size + error.size + successDocument.size))

        // Before startAggregations, results are only stored; nothing is delivered.
        if (isComplete && aggregationStarted) {
            println("Aggregation finished. Send result to listening observer")
            fillSingleWithResult()
        }
    }
}
