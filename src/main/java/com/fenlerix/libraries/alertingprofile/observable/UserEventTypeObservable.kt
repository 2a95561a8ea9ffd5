/*
 * Decodes a one-shot list of JSON user event documents into UserEventModel instances and
 * republishes them through a SingleSubject. The constructor subscribes this object to the upstream
 * source. onSuccess keeps the documents that decode and sets the list as the subject's value.
 * Upstream errors pass to the subject unchanged.
 */
package com.fenlerix.libraries.alertingprofile.observable

import com.fenlerix.libraries.alertingprofile.logD
import com.fenlerix.libraries.alertingprofile.model.UserEventModel
import com.fenlerix.libraries.alertingprofile.model.serializable.UserEventModelSerializer
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleSubject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class UserEventTypeObservable(documentSingle: Single<List<String>>): Single<List<UserEventModel>>, SingleObserver<List<String>> {

    private val singleResult = SingleSubject<List<UserEventModel>>()

    // DOCUMENT OBSERVER *************************************************************************

    private fun parseDocument(document: String): UserEventModel {
        // Unlike the other parsers, there is no meta info fallback here. A SerializationException
        // is logged with logD and rethrown as ParseErrorException, and other exception types
        // escape to the caller.
        return try {
             Json.decodeFromString(UserEventModelSerializer, document)
        } catch (profileException: SerializationException) {
            logD("UserEventTypeObservable.parseDocument ERROR $profileException")
            throw ParseErrorException("UserEventTypeObservable.parseDocument ERROR $profileException")
        }
    }

    init {
        documentSingle.subscribe(this)
    }

    override fun subscribe(observer: SingleObserver<List<UserEventModel>>) = singleResult.subscribe(observer)
    override fun onSuccess(data: List<String>) {
        val eventTypes = ArrayList<UserEventModel>()
        // Each failing string is printed along with its raw text and skipped. For input ["valid",
        // "bad"] the subject gets a one-element list, and an empty input gives an empty list.
        data.forEach{ userEventString ->
            try {
                eventTypes.add(parseDocument(userEventString))
            } catch (userEventTypeError: ParseErrorException) {
                //IGNORE ERROR PARSING AND SKIP ITEM
                println("Error with user event type, ignore it  $userEventTypeError $userEventString")
            }
        }
        singleResult.setValue(eventTypes)
    }

    override fun subscribe(onError: (String) -> Unit, onSuccess: (List<UserEventModel>) -> Unit) = singleResult.subscribe(onError, onSuccess)
    override fun onError(message: String) {
        // The upstream message is stored as the subject's error without any prefix.
        singleResult.setError(message)
    }

    private inner class ParseErrorException(message: String): Exception(message)
}
