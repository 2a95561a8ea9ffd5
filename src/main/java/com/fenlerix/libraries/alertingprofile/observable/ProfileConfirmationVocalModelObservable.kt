/*
 * Decodes a one-shot list of JSON documents into profile confirmation vocal models and republishes
 * the list through a SingleSubject. The init block subscribes this object to the upstream source.
 * onSuccess parses each string, skips the failures and stores the survivors with setValue, while
 * upstream errors are stored with setError. Both subscribe overloads delegate straight to that
 * subject.
 */
package com.fenlerix.libraries.alertingprofile.observable

import com.fenlerix.libraries.alertingprofile.model.ProfileConfirmationVocalModel
import com.fenlerix.libraries.alertingprofile.model.serializable.DocumentMetaInfoSerializer
import com.fenlerix.libraries.alertingprofile.model.serializable.ProfileConfirmationVocalModelSerializable
import com.fenlerix.libraries.alertingprofile.model.serializable.ProfileConfirmationVocalModelSerializer
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleSubject
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerializationException

class ProfileConfirmationVocalModelObservable(documentObservable: Single<List<String>>): Single<List<ProfileConfirmationVocalModel>>, SingleObserver<List<String>> {

    /**
     * Initialized before init runs, so a synchronous reply from the upstream during
     * subscribe(this) finds the subject ready.
     */
    private val result = SingleSubject<List<ProfileConfirmationVocalModel>>()

    /**
     * Only SerializationException is caught here, from either decode. Any other exception type
     * leaves parseDocument and then onSuccess uncaught. The meta decode only serves to put the
     * document's meta info into the error message.
     */
    private fun parseDocument(document: String): ProfileConfirmationVocalModelSerializable {
        return try {
            Json.decodeFromString(ProfileConfirmationVocalModelSerializer, document)
        } catch (profileException: SerializationException) {
            val meta = try {
                Json.decodeFromString(DocumentMetaInfoSerializer, document)
            } catch (metaException: SerializationException) {
                throw ParseErrorException("PARSE DocumentMetaInfo ERROR -> $metaException")
            }

            throw ParseErrorException("PARSE ERROR : $meta -> $profileException")
        }
    }

    init {
        documentObservable.subscribe(this)
    }

    override fun subscribe(observer: SingleObserver<List<ProfileConfirmationVocalModel>>) = result.subscribe(observer)
    override fun onSuccess(data: List<String>) {
        val models = ArrayList<ProfileConfirmationVocalModel>()
        // A document that fails to parse is printed and left out, so the list can be shorter than
        // data or even empty. It is still delivered as a value, not as an error.
        data.forEach{
            try {
                models.add(parseDocument(it))
            } catch (parseException: ParseErrorException) {
                // IGNORE PARSE ERROR BUT SKIP THIS VALUE
                println("ParseErrorException: $parseException")
            }
        }
        result.setValue(models)
    }

    /**
     * The upstream message is prefixed and stored as the subject's error, so subscribers see a
     * failure instead of a list.
     */
    override fun onError(message: String) {
        result.setError("ProfileConfirmationVocalModelObservable.onError ERROR $message")
    }

    override fun subscribe(onError: (String) -> Unit, onSuccess: (List<ProfileConfirmationVocalModel>) -> Unit) = result.subscribe(onError, onSuccess)

    private inner class ParseErrorException(message: String): Exception(message)
}
