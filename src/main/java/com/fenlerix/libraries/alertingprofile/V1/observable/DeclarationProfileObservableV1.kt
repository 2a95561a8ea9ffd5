/*
 * Builds the list of UserEventType declarations from a raw profile document and delivers it
 * through a SingleSubject, once the document is stored and the single A/B testing flag source has
 * reported ready. The document callback and the flag callbacks each parse when the other condition
 * already holds, so whichever arrives second triggers the parse. Both subscriptions are kept so
 * dispose can cancel them, and subscribers are handed straight to the subject.
 */
package com.fenlerix.libraries.alertingprofile.V1.observable

import com.fenlerix.libraries.alertingprofile.UserEventType
import com.fenlerix.libraries.alertingprofile.logE
import com.fenlerix.libraries.alertingprofile.V1.UserEventTypeConverterV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileDeclarationDisplayModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.repository.ABTestingProfileRepository
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileDeclarationFactoryV1Impl
import com.fenlerix.libraries.alertingprofile.V1.model.DeclarationsProfilModelV1
import com.fenlerix.libraries.alertingprofile.V1.model.DeclarationsProfilModelV1Serializer
import com.fenlerix.libraries.alertingprofile.model.serializable.DocumentMetaInfo
import com.fenlerix.libraries.alertingprofile.model.serializable.DocumentMetaInfoSerializer
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleSubject
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class DeclarationProfileObservableV1(
    documentsSingle: Single<String>,
    private val languageService: LanguageService,
    private val localeService: LocaleService,
    private val abTestingDeclarationProfileRepository: ABTestingProfileRepository<ABTestingProfileDeclarationDisplayModelV1>
) : Single<List<UserEventType>> {

    /**
     * Null until the document arrives; the flag callbacks test it before parsing.
     */
    private var documentV1Raw: String? = null
    var declarationEventTypeList: List<UserEventType> =
        mutableListOf()

    /**
     * Declared before init, so it exists if a subscription calls back while init runs; both errors
     * and the converted list go here.
     */
    private val result = SingleSubject<List<UserEventType>>()
    private val disposables = mutableListOf<Disposable>()
    /**
     * Starts false, follows each onNext value and becomes true on a flag error.
     */
    private var abTestingReady: Boolean = false

    init {
        disposables += documentsSingle.subscribe(object : SingleObserver<String> {
            override fun onSuccess(data: String) {
                documentV1Raw = data
                if(abTestingReady){
                    parseDocument(documentV1Raw!!)
                }
            }

            override fun onError(message: String) {
                // documentV1Raw stays null after this, so no flag update can parse afterwards.
                result.setError("DeclarationProfilObservableV1.onError ERROR $message")
            }
        })

        disposables += abTestingDeclarationProfileRepository.flagProfileObservable.subscribe(object : Observer<Boolean> {
            override fun onNext(data: Boolean) {
                // A later false blocks further parses until true arrives again.
                abTestingReady = data
                if(abTestingReady && documentV1Raw != null){
                    parseDocument(documentV1Raw!!)
                }
            }

            // A failing flag source is logged and treated as ready, so the declarations still get
            // parsed.
            override fun onError(message: String) {
                logE(message)
                abTestingReady = true
                if(abTestingReady && documentV1Raw != null){
                    parseDocument(documentV1Raw!!)
                }
            }

            override fun onComplete() {
            }
        })
    }

    private fun parseDocument(data: String) {
        val documentDecoded: DeclarationsProfilModelV1
        try {
            // The database hands the whole document, its _id and _rev beside the profiles.
            documentDecoded = Json { ignoreUnknownKeys = true }.decodeFromString(DeclarationsProfilModelV1Serializer, data)
        } catch (e: SerializationException) {
            // When the full model fails, only the meta info is decoded to name the document in the
            // error; any exception there reports that failure instead.
            val metaInfo: DocumentMetaInfo
            try {
                metaInfo = Json { ignoreUnknownKeys = true }.decodeFromString(DocumentMetaInfoSerializer, data)
            } catch (e: Exception) {
                result.setError("PARSE DocumentMetaInfo ERROR -> $e")
                return
            }
            result.setError("PARSE ERROR : $metaInfo -> $e")
            return
        }
        val converter = UserEventTypeConverterV1(documentDecoded,
            ProfileDeclarationFactoryV1Impl(abTestingDeclarationProfileRepository),
            languageService, localeService)
        // Overwritten on each parse; an empty result is stored but nothing reaches the subject, so
        // subscribers keep waiting.
        declarationEventTypeList = converter.convert()

        if (declarationEventTypeList.isNotEmpty()) {
            result.setValue(declarationEventTypeList)
        }
    }

    /**
     * Disposes the document and flag subscriptions; clearing the list means a second call disposes
     * nothing again.
     */
    fun dispose() {
        disposables.forEach { it.dispose() }
        disposables.clear()
    }


    /**
     * Delivery to the observer follows SingleSubject's own rules; nothing is added here.
     */
    override fun subscribe(observer: SingleObserver<List<UserEventType>>): Disposable {
        return result.subscribe(observer)
    }

    override fun subscribe(
        onError: (String) -> Unit,
        onSuccess: (List<UserEventType>) -> Unit
    ): Disposable {
        return result.subscribe(onError, onSuccess)
    }


}
