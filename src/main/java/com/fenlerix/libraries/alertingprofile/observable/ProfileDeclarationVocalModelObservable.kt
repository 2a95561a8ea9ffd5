/*
 * Decodes a one-shot list of JSON documents into profile declaration vocal models and republishes
 * them through a SingleSubject. Subscribing to the upstream happens in init, after the subject
 * field exists. onSuccess keeps only the documents that decode and sets the resulting list as the
 * subject's value. Upstream errors are set on the subject with a prefix.
 */
package com.fenlerix.libraries.alertingprofile.observable

import com.fenlerix.libraries.alertingprofile.model.ProfileDeclarationVocalModel
import com.fenlerix.libraries.alertingprofile.model.serializable.DocumentMetaInfoSerializer
import com.fenlerix.libraries.alertingprofile.model.serializable.ProfileDeclarationVocalModelSerializable
import com.fenlerix.libraries.alertingprofile.model.serializable.ProfileDeclarationVocalModelSerializer
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleSubject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class ProfileDeclarationVocalModelObservable(documentObservable: Single<List<String>>): Single<List<ProfileDeclarationVocalModel>>, SingleObserver<List<String>> {

    private val result = SingleSubject<List<ProfileDeclarationVocalModel>>()

    /**
     * The model decode catches only SerializationException, but the meta fallback catches any
     * Exception. Once the first decode has failed with a SerializationException, every outcome
     * therefore ends in a ParseErrorException.
     */
    private fun parseDocument(document: String): ProfileDeclarationVocalModelSerializable {
        return try {
            Json.decodeFromString(ProfileDeclarationVocalModelSerializer, document)
        } catch (profileException: SerializationException) {
            val meta = try {
                Json.decodeFromString(DocumentMetaInfoSerializer, document)
            } catch (metaException: Exception) {
                throw ParseErrorException("PARSE DocumentMetaInfo ERROR -> $metaException")
            }

            throw ParseErrorException("PARSE ERROR : $meta -> $profileException")
        }
    }

    init {
        documentObservable.subscribe(this)
    }

    override fun subscribe(observer: SingleObserver<List<ProfileDeclarationVocalModel>>) = result.subscribe(observer)
    override fun onSuccess(data: List<String>) {
        val models = ArrayList<ProfileDeclarationVocalModel>()
        // Failed documents are dropped without printing anything, so for [valid, malformed] the
        // subject receives a one-element list and no trace of the skipped entry.
        data.forEach{
            try {
                models.add(parseDocument(it))
            }catch (exception:ParseErrorException){
                //IGNORE PARSE ERROR BUT SKIP THIS VALUE
            }
        }
        result.setValue(models)
    }

    override fun subscribe(onError: (String) -> Unit, onSuccess: (List<ProfileDeclarationVocalModel>) -> Unit) = result.subscribe(onError, onSuccess)
    /**
     * The upstream message is prefixed and becomes the subject's error, and no model list is set.
     */
    override fun onError(message: String) {
        result.setError("ProfileDeclarationVocalModel.onError ERROR $message")
    }

    private inner class ParseErrorException(message: String): Exception(message)

}
