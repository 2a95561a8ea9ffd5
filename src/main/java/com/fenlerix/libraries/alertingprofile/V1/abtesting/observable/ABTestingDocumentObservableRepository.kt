/*
 * Turns one emission of raw JSON documents into five observable lists of A/B-testing profiles. The
 * audio, authorization, display and map lists come from an entry whose _id is "alert_profiles",
 * and the declaration list comes from one whose _id is "declaration_profiles". The constructor
 * subscribes to the given Single, and on success each string is decoded in turn and its lists are
 * pushed into the private ReadyObservables. A failure sends the same error to all five.
 */
package com.fenlerix.libraries.alertingprofile.V1.abtesting.observable

import com.fenlerix.libraries.alertingprofile.logE
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileAudioModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileAuthorizationModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileDeclarationDisplayModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileMapModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingRootModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingRootModelV1Serializer
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class ABTestingDocumentObservableRepository(documentSingle: Single<List<String>>) {

    /**
     * Each private ReadyObservable is written only by this class, and the paired public field
     * exposes it as a read-only Observable.
     */
    private val localAudioProfileObservable = ReadyObservable<List<ABTestingProfileAudioModelV1>>()
    val audioProfileObservable: Observable<List<ABTestingProfileAudioModelV1>> = localAudioProfileObservable

    private val localAuthorizationProfileObservable = ReadyObservable<List<ABTestingProfileAuthorizationModelV1>>()
    val authoritzatioProfileObservable: Observable<List<ABTestingProfileAuthorizationModelV1>> = localAuthorizationProfileObservable

    private val localDisplayProfileObservable = ReadyObservable<List<ABTestingProfileDisplayModelV1>>()
    val displayProfileObservable: Observable<List<ABTestingProfileDisplayModelV1>> = localDisplayProfileObservable

    private val localMapProfileObservable = ReadyObservable<List<ABTestingProfileMapModelV1>>()
    val mapProfileObservable: Observable<List<ABTestingProfileMapModelV1>> = localMapProfileObservable

    private val localDeclarationProfileObservable = ReadyObservable<List<ABTestingProfileDeclarationDisplayModelV1>>()
    val declarationProfileObservable: Observable<List<ABTestingProfileDeclarationDisplayModelV1>> = localDeclarationProfileObservable

    init {
        documentSingle.subscribe(object : SingleObserver<List<String>> {
            override fun onError(message: String) {
                logE("ABTestingDocumentObservableRepository.onError ERROR $message")
                localAudioProfileObservable.setError(message)
                localAuthorizationProfileObservable.setError(message)
                localDisplayProfileObservable.setError(message)
                localMapProfileObservable.setError(message)
                localDeclarationProfileObservable.setError(message)
            }

            override fun onSuccess(data: List<String>) {
                if (data.isEmpty()) {
                    // This calls this observer's own onError, so an empty list puts the same error
                    // on all five observables.
                    onError("Empty ABTesting, ignore it")
                } else {
                            data.map {
                                parseDocument(it) 
                            }
                            // After a successful decode, parseDocument fills every observable that
                            // is still null with an empty list, so audio stays null only when
                            // every document failed to decode. For example, two strings that both
                            // throw SerializationException leave it null and trigger this error.
                            if (localAudioProfileObservable.value == null) {
                                onError("ABTesting documents could not be parsed")
                            }
                }
            }
        })
    }

    fun unsubsribe() {

    }

    /**
     * Decodes one document and publishes its lists. It runs once per string in the emission, so a
     * later document can replace lists set by an earlier one.
     */
    private fun parseDocument(json: String) {

        val gson: ABTestingRootModelV1
        try{
            // ignoreUnknownKeys lets a document carry fields the model lacks without failing the
            // decode.
            gson = Json { ignoreUnknownKeys = true }.decodeFromString(ABTestingRootModelV1Serializer, json)
        } catch (e: SerializationException) {
            logE("ABTestingDocumentObservableRepository.parseDocument error :$e")
            // Returning here leaves every observable untouched, including the empty-list defaults
            // below.
            return
        }

        // Entries with any other _id are ignored. A second "alert_profiles" entry, in this
        // document or a later one, replaces the four lists set by the first.
        gson.abtests.forEach {
            if (it._id.contentEquals("alert_profiles")) {
                val listAudio = ArrayList<ABTestingProfileAudioModelV1>()
                // A null profil_audio still yields an empty list rather than leaving the
                // observable unset, and the same holds for the other lists below.
                it.profil_audio?.iterator()?.forEach { we ->
                   listAudio.add(we)
                }
                localAudioProfileObservable.setValue(listAudio)
                val listAuthorization = ArrayList<ABTestingProfileAuthorizationModelV1>()
                it.profil_authorization?.iterator()?.forEach { wea ->
                    listAuthorization.add(wea)
                }
                localAuthorizationProfileObservable.setValue(listAuthorization)
                val listDisplay = ArrayList<ABTestingProfileDisplayModelV1>()
                it.profil_display?.iterator()?.forEach { wed ->
                    listDisplay.add(wed)
                }
                localDisplayProfileObservable.setValue(listDisplay)
                val listMap = ArrayList<ABTestingProfileMapModelV1>()
                it.profil_map?.iterator()?.forEach { wedd ->
                    listMap.add(wedd)
                }
                localMapProfileObservable.setValue(listMap)
            } else if (it._id.contentEquals("declaration_profiles")) {
                val listDeclaration = ArrayList<ABTestingProfileDeclarationDisplayModelV1>()
                it.profil_declaration?.iterator()?.forEach { weddd ->
                    listDeclaration.add(weddd)
                }
                localDeclarationProfileObservable.setValue(listDeclaration)
            }
        }

        // These defaults fill only observables that are still null, so a document without
        // "declaration_profiles" gets an empty declaration list without erasing one set by an
        // earlier document.
        if (localAudioProfileObservable.value == null) {
            localAudioProfileObservable.setValue(ArrayList())
        }
        if (localDisplayProfileObservable.value == null) {
            localDisplayProfileObservable.setValue(ArrayList())
        }
        if (localAuthorizationProfileObservable.value == null) {
            localAuthorizationProfileObservable.setValue(ArrayList())
        }
        if (localMapProfileObservable.value == null) {
            localMapProfileObservable.setValue(ArrayList())
        }
        if (localDeclarationProfileObservable.value == null) {
            localDeclarationProfileObservable.setValue(ArrayList())
        }
    }
}
