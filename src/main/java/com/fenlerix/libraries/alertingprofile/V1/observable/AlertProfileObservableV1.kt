/*
 * Turns a raw profile document into a list of AlertEventType and publishes it to subscribers, but
 * only once the document has arrived and each of four A/B testing flag sources (audio, display,
 * map, authorization) has reported ready. Callbacks from the document Single and from every flag
 * observable all go to parseDocumentIfReady, so whichever of them arrives last triggers the parse.
 * Parsing decodes the JSON, hands the model and a set of per-section factories to
 * AlertEventTypeConverterV1, and pushes a non-empty result through an internal emitter.
 * Subscribers reach that emitter through the two Single subscribe overloads, which turn onNext
 * into onSuccess.
 */
package com.fenlerix.libraries.alertingprofile.V1.observable

import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.DisplayTypeModelDefault
import com.fenlerix.libraries.alertingprofile.logD
import com.fenlerix.libraries.alertingprofile.V1.AlertEventTypeConverterV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileAudioModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileAuthorizationModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileMapModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.repository.ABTestingProfileRepository
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileAudioModelFactoryV1Impl
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileAuthorizationFactoryV1Impl
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileConfirmationModelFactoryV1Impl
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileDisplayModelFactoryV1Impl
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileExtendedDisplayFactoryV1Impl
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileFcdModelFactoryV1Impl
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileForecastDisplayModelFactoryV1Impl
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileMapDisplayModelFactoryV1Impl
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileSpeedLimitModelFactoryV1Impl
import com.fenlerix.libraries.alertingprofile.V1.model.AlertsProfilModelV1
import com.fenlerix.libraries.alertingprofile.V1.model.AlertsProfilModelV1Serializer
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Emitter
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.impl.EmitterImpl
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Although exposed as a Single, the backing emitter can receive onNext more than once: every flag
 * update that comes while all flags are true and a document is stored runs another parse and
 * emission.
 */
class AlertProfileObservableV1 (
    documentSingle: Single<String>,
    private val languageService: LanguageService,
    private val localeService: LocaleService,
    private val abTestingAudioProfileRepository: ABTestingProfileRepository<ABTestingProfileAudioModelV1>,
    private val abTestingDisplayProfileRepository: ABTestingProfileRepository<ABTestingProfileDisplayModelV1>,
    private val abTestingMapProfileRepository: ABTestingProfileRepository<ABTestingProfileMapModelV1>,
    private val abTestingAuthorizationProfileRepository: ABTestingProfileRepository<ABTestingProfileAuthorizationModelV1>)
    : Single<List<AlertEventType>> {

    /**
     * Null until documentSingle succeeds; parseDocumentIfReady skips parsing while it is null.
     */
    private var documentV1Raw: String? = null
    /**
     * Overwritten by each conversion and also keeps an empty result, even though an empty result
     * is never emitted.
     */
    var alertEventTypeList: List<AlertEventType> = mutableListOf()

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * declaration order, so this field and abTestingReady already exist if a subscription below
     * calls back while init is still running.
     */
    private val emitter: Emitter<List<AlertEventType>> = EmitterImpl()
    private var abTestingReady: ABTestingReady = ABTestingReady()

    init {
        // The document may come before or after the flags; storing it and then checking readiness
        // lets either order end in a parse once all four flags are true.
        documentSingle.subscribe(object : SingleObserver<String> {
            override fun onSuccess(data: String) {
                documentV1Raw = data
                parseDocumentIfReady()

            }

            // A failed document load is passed on as an error, and documentV1Raw stays null, so no
            // later flag update can start a parse.
            override fun onError(message: String) {
                emitter.onError("AppProfilObservableV1.onError ERROR $message")
            }
        })

        abTestingAudioProfileRepository.flagProfileObservable.subscribe(object :
            Observer<Boolean> {
            // The flag takes the reported value, so a later false withdraws readiness and blocks
            // parsing until true arrives again.
            override fun onNext(data: Boolean) {
                abTestingReady.audioReady = data
                parseDocumentIfReady()
            }

            // A failing flag source counts as ready, so an A/B testing error never keeps the
            // profile from being parsed.
            override fun onError(message: String) {
                abTestingReady.audioReady = true
                parseDocumentIfReady()
            }

            override fun onComplete() {
            }

        })
        // Same pattern as the audio flag: onNext copies the value, onError counts as ready, and
        // onComplete changes nothing.
        abTestingDisplayProfileRepository.flagProfileObservable.subscribe(object :
            Observer<Boolean> {
            override fun onNext(data: Boolean) {
                abTestingReady.displayReady = data
                parseDocumentIfReady()
            }

            override fun onError(message: String) {
                abTestingReady.displayReady = true
                parseDocumentIfReady()
            }

            override fun onComplete() {
            }

        })
        abTestingMapProfileRepository.flagProfileObservable.subscribe(object : Observer<Boolean> {
            override fun onNext(data: Boolean) {
                abTestingReady.mapReady = data
                parseDocumentIfReady()
            }

            override fun onError(message: String) {
                abTestingReady.mapReady = true
                parseDocumentIfReady()
            }

            override fun onComplete() {
            }

        })
        abTestingAuthorizationProfileRepository.flagProfileObservable.subscribe(object : Observer<Boolean> {
            override fun onNext(data: Boolean) {
                abTestingReady.authorizationReady = data
                parseDocumentIfReady()
            }

            override fun onError(message: String) {
                abTestingReady.authorizationReady = true
                parseDocumentIfReady()
            }

            override fun onComplete() {
            }

        })

    }

    private fun parseDocument(data: String) {
        val documentDecoded: AlertsProfilModelV1
        try {
            // The database hands the whole document, its _id and _rev beside the profiles.
            documentDecoded = Json { ignoreUnknownKeys = true }.decodeFromString(AlertsProfilModelV1Serializer, data)


        } catch (e: SerializationException) {
            // Only SerializationException is caught; the error is sent to subscribers and no
            // converter is built.
            logD("AppProfilObservableV1.parseDocument ERROR $e")

            emitter.onError("ERROR $e")
            return
        }
        // The display repository feeds both the display and forecast factories, and the map
        // repository feeds both the map and forecast factories, so one repository's profiles shape
        // several sections of each event type.
        val converter = AlertEventTypeConverterV1(
            documentDecoded,
            ProfileAudioModelFactoryV1Impl(abTestingAudioProfileRepository),
            ProfileDisplayModelFactoryV1Impl(abTestingDisplayProfileRepository),
            ProfileMapDisplayModelFactoryV1Impl(
                DisplayTypeModelDefault(),
                abTestingMapProfileRepository
            ),
            ProfileForecastDisplayModelFactoryV1Impl(
                abTestingDisplayProfileRepository,
                abTestingMapProfileRepository
            ),
            ProfileAuthorizationFactoryV1Impl(abTestingAuthorizationProfileRepository),
            ProfileExtendedDisplayFactoryV1Impl(),
            ProfileConfirmationModelFactoryV1Impl(),
            ProfileSpeedLimitModelFactoryV1Impl(),
            ProfileFcdModelFactoryV1Impl(),
            languageService,
            localeService
        )
        alertEventTypeList = converter.convert()

        // An empty result sends neither success nor error, so a document that decodes but yields
        // no events leaves subscribers waiting.
        if (alertEventTypeList.isNotEmpty()) {
            emitter.onNext(alertEventTypeList)
        }
    }

    private fun parseDocumentIfReady() {
        // With any flag still false, a stored document waits here for the next flag callback.
        if (!abTestingReady.isReady()) {
            logD("/!\\ Document ABTest is not ready")
            return
        }
        // With all flags true but no document yet, nothing happens until the document callback
        // calls this again.
        documentV1Raw?.let { parseDocument(it) }
    }


    override fun subscribe(observer: SingleObserver<List<AlertEventType>>): Disposable {
        // Each emitter onNext becomes onSuccess, so a re-emission reaches the same observer again;
        // onComplete is dropped.
        return emitter.subscribe(object : Observer<List<AlertEventType>> {
            override fun onNext(data: List<AlertEventType>) {
                observer.onSuccess(data)
            }

            override fun onError(message: String) {
                observer.onError(message)
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Same adaptation as the overload above, for a pair of lambdas instead of an observer.
     */
    override fun subscribe(onError: (String) -> Unit, onSuccess: (List<AlertEventType>) -> Unit): Disposable {
        return emitter.subscribe(object : Observer<List<AlertEventType>> {
            override fun onNext(data: List<AlertEventType>) {
                onSuccess(data)
            }

            override fun onError(message: String) {
                onError.invoke(message)
            }

            override fun onComplete() {

            }
        })
    }

    // The document is parsed only once every A/B testing flag source has reported.
    private class ABTestingReady {
        /**
         * Each flag starts false, so nothing is parsed until every source has sent onNext(true) or
         * an error.
         */
        var audioReady: Boolean = false
        var displayReady: Boolean = false
        var mapReady: Boolean = false
        var authorizationReady: Boolean = false
        /**
         * Example: audio, display and map true with authorization false gives false; a single
         * onError on the authorization source then makes it true.
         */
        fun isReady(): Boolean = audioReady && displayReady && mapReady && authorizationReady
    }

}
