/*
 * Turns a one-shot list of JSON documents into a list of alert models and republishes that list to
 * its own subscribers. The constructor subscribes this object to the upstream source. When the
 * upstream succeeds, onSuccess decodes each string through parseDocument, drops the ones that
 * fail, and hands the rest to the shared emitter. Upstream errors reach the same emitter with a
 * prefix added, and both subscribe overloads attach to that emitter.
 */
package com.fenlerix.libraries.alertingprofile.observable

import com.fenlerix.libraries.alertingprofile.model.AlertModel
import com.fenlerix.libraries.alertingprofile.model.serializable.AlertModelSerializable
import com.fenlerix.libraries.alertingprofile.model.serializable.AlertModelSerializer
import com.fenlerix.libraries.alertingprofile.model.serializable.DocumentMetaInfoSerializer
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleEmitter
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.impl.SingleEmitterImpl
import kotlinx.serialization.json.Json

class AlertModelObservable(documentObservable: Single<List<String>>): Single<List<AlertModel>>, SingleObserver<List<String>> {

    /**
     * Declared before the init block, so it already exists if the upstream source answers
     * synchronously inside subscribe(this), because property initializers and init blocks run in
     * source order.
     */
    private val emitter: SingleEmitter<List<AlertModel>> = SingleEmitterImpl()

    /**
     * Every failure of the model decode becomes a ParseErrorException. The second decode as
     * DocumentMetaInfo only adds the document's meta info to the message, or reports that even
     * that decode failed.
     */
    private fun parseDocument(document: String): AlertModelSerializable {
        return try {
            Json.decodeFromString(AlertModelSerializer, document)
        } catch (alertModelException: Exception) {
            val meta = try {
                Json.decodeFromString(DocumentMetaInfoSerializer, document)
            } catch (metaException: Exception) {
                throw ParseErrorException("PARSE DocumentMetaInfo ERROR -> $metaException")
            }

            throw ParseErrorException("PARSE ERROR : $meta -> $alertModelException")
        }
    }

    init {
        documentObservable.subscribe(this)
    }

    /**
     * The emitter holds an anonymous forwarding observer rather than the caller's own object, and
     * it relays both outcomes unchanged.
     */
    override fun subscribe(observer: SingleObserver<List<AlertModel>>): Disposable = emitter.subscribe(object : SingleObserver<List<AlertModel>> {
        override fun onSuccess(data: List<AlertModel>) = observer.onSuccess(data)
        override fun onError(message: String) = observer.onError(message)
    })

    override fun onSuccess(data: List<String>) {
        // Each document either lands in this list or is printed and skipped. For input [valid,
        // malformed, valid] the emitted list holds two models. An empty input still emits an empty
        // list as a success.
        val result = ArrayList<AlertModel>()
        try {
            data.forEach {
                try {
                    result.add(parseDocument(it))
                } catch (parseException: ParseErrorException) {
                    // IGNORE PARSE ERROR BUT SKIP THIS VALUE
                    println("ParseErrorException: $parseException")
                }
            }
        } catch (e: ParseErrorException) {
            emitter.onError(e.message ?: "Unknown exception occurs on parse AlertModelObservable document")
        }
        emitter.onSuccess(result)
    }

    /**
     * The upstream failure is passed on as this object's error with a prefix, and no parsing
     * happens.
     */
    override fun onError(message: String) = emitter.onError("AlertModelObservable.onError ERROR $message")

    override fun subscribe(onError: (String) -> Unit, onSuccess: (List<AlertModel>) -> Unit): Disposable = emitter.subscribe(object : SingleObserver<List<AlertModel>> {
        override fun onSuccess(data: List<AlertModel>) {
            onSuccess.invoke(data)
        }

        override fun onError(message: String) {
            onError.invoke(message)
        }
    })

    private inner class ParseErrorException(message: String): Exception(message)
}
