/*
 * Builds the alert event type and user event type catalogues from several provider documents and
 * serves them both as observables and as synchronous lists. Each build makes a fresh aggregator
 * and registers document requests on it: A/B testing, alert profiles, alert event types,
 * confirmation vocal, declaration profiles, user event types and declaration vocal. It wraps those
 * requests in model observables, feeds them into two mergers and then starts aggregation. Merger
 * results are pushed into two ready observables that outlive every rebuild. A provider update
 * event or onDocumentProviderUpdated clears the aggregator, disposes the declaration merger and
 * runs the whole build again.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.alertingprofile.LogLevel
import com.fenlerix.libraries.alertingprofile.Logger
import com.fenlerix.libraries.alertingprofile.logD
import com.fenlerix.libraries.alertingprofile.UserEventType
import com.fenlerix.libraries.alertingprofile.UserRestitution
import com.fenlerix.libraries.alertingprofile.V1.AlertProfilMergerV1
import com.fenlerix.libraries.alertingprofile.V1.UserProfilMergerV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.observable.ABTestingDocumentObservableRepository
import com.fenlerix.libraries.alertingprofile.V1.abtesting.repository.ABTestingProfileRepository
import com.fenlerix.libraries.alertingprofile.V1.observable.AlertProfileObservableV1
import com.fenlerix.libraries.alertingprofile.V1.observable.DeclarationProfileObservableV1
import com.fenlerix.libraries.alertingprofile.observable.AlertModelObservable
import com.fenlerix.libraries.alertingprofile.observable.ProfileConfirmationVocalModelObservable
import com.fenlerix.libraries.alertingprofile.observable.ProfileDeclarationVocalModelObservable
import com.fenlerix.libraries.alertingprofile.observable.UserEventTypeObservable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentProvider
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService

/**
 * The three constructor dependencies are reused by every rebuild, so each merger built after an
 * update gets the same provider, language and locale services.
 */
class AlertingProfileImpl(private val documentProvider: DocumentProvider<CoyoteDocumentId>, private val languageService: LanguageService, private val localeService: LocaleService) :
    AlertingProfile {

    /**
     * Replaced by each build; the build runs in init, so it is set before any public member can
     * read it.
     */
    private lateinit var agreggator: AlertingProfileDocumentAggregator
    private lateinit var alertProfileV1: AlertProfilMergerV1
    private lateinit var declarationProfileV1: UserProfilMergerV1
    /**
     * Created once and never replaced, so subscribers keep receiving values after a rebuild; each
     * new alert merger writes into this same instance.
     */
    private val alertProfileV1Observable: ReadyObservable<List<AlertEventType>>
    /**
     * Like the alert observable, this is created once and survives rebuilds.
     */
    override val userEventTypeListObservable: ReadyObservable<List<UserEventType>>
    /**
     * Kept only so the next build can unsubscribe the previous repository; it stays null until the
     * first build.
     */
    private var abTestingDocumentObservableRepository: ABTestingDocumentObservableRepository? = null
    /**
     * Passed to startAggregations. It is true for the constructor's build and is cleared by the
     * first update event, whatever value that event carries.
     */
    private var needUpdate : Boolean

    init {
        logD("Init alerting profile", "AlertingProfile")
        alertProfileV1Observable = ReadyObservable()
        userEventTypeListObservable = ReadyObservable()
        // This must be set before initAllObserver, because the build reads it when starting
        // aggregation.
        needUpdate = true

        // The first build runs before subscribing, so agreggator and declarationProfileV1 already
        // exist if an update arrives at once and clears them.
        initAllObserver()
        documentProvider.getUpdateObservable().subscribe(object : Observer<Boolean> {
            override fun onNext(value: Boolean) {
                // Example: the first event carries true, so the flag becomes false and the rebuild
                // calls startAggregations(false). An event carrying false only clears the flag and
                // does not rebuild.
                needUpdate = false
                if(value) {
                    println("Clear and re init all observer for AlertingProfileImpl after update")
                    agreggator.clear()
                    declarationProfileV1.dispose()
                    initAllObserver()
                }
            }

            override fun onComplete() {
                //do nothing
            }
            override fun onError(message: String) {
                //do nothing
            }
        })
    }

    /**
     * Registers every document request and wires both mergers, then starts aggregation. Any
     * request added after startAggregations would not be part of that start.
     */
    private fun initAllObserver() {
        println("Init all observer for AlertingProfileImpl")
        agreggator = AlertingProfileDocumentAggregator(documentProvider)
        // The safe call skips the first build, when there is no previous repository yet.
        abTestingDocumentObservableRepository?.unsubsribe()
        val abTestingDocumentObservableModel =
            agreggator.addFilteredDocumentObservableRequest(CoyoteDocumentId.AB_TESTING)
        abTestingDocumentObservableRepository =
            ABTestingDocumentObservableRepository(abTestingDocumentObservableModel)
        // Both profile chains share one A/B testing repository built from a single filtered
        // request.
        initAlertProfile(abTestingDocumentObservableRepository!!)
        initDeclarationProfile(abTestingDocumentObservableRepository!!)

        // This is called last, only after both init methods have added all their requests to this
        // aggregator.
        agreggator.startAggregations(needUpdate)
    }

    /**
     * Chains declaration profiles, filtered with their A/B testing repository, together with user
     * event types and declaration vocal profiles into a user merger. Its one-shot result is copied
     * into the long-lived user event type observable.
     */
    private fun initDeclarationProfile(abTestingDocumentObservableRepository: ABTestingDocumentObservableRepository) {
        val declarationProfilesJsonObservable =
            agreggator.addDocumentObservableRequest(CoyoteDocumentId.DECLARATION_PROFILES)

        val declarationProfileABTestingJsonObservable =
            abTestingDocumentObservableRepository.declarationProfileObservable
        val abTestingProfileRepository =
            ABTestingProfileRepository(declarationProfileABTestingJsonObservable)

        val declarationProfileJsonObservableV1 =
            DeclarationProfileObservableV1(
                declarationProfilesJsonObservable,
                languageService,
                localeService,
                abTestingProfileRepository
            )

        val userEventTypesJsonObservable =
            agreggator.addFilteredDocumentObservableRequest(CoyoteDocumentId.USER_EVENT_TYPES)
        val userEventTypeJsonObservable = UserEventTypeObservable(userEventTypesJsonObservable)


        val declarationVocalProfileJsonObservable =
            agreggator.addFilteredDocumentObservableRequest(CoyoteDocumentId.DECLARATION_VOCAL_PROFILES)
        val profileDeclarationVocalModelObservable = ProfileDeclarationVocalModelObservable(
            declarationVocalProfileJsonObservable)

        val userProfile =
            UserProfilMergerV1(
                declarationProfileJsonObservableV1,
                userEventTypeJsonObservable,
                profileDeclarationVocalModelObservable,
                languageService,
                localeService
            )

        // The SingleObserver delivers one success or error. The result is forwarded into the ready
        // observable so consumers see a value or an error.
        userProfile.subscribe(object : SingleObserver<List<UserEventType>> {
            override fun onSuccess(data: List<UserEventType>) {
                userEventTypeListObservable.setValue(data)
            }

            override fun onError(message: String) {
                userEventTypeListObservable.setError(message)
            }
        })
        // Stored so allUserEventType can read its synchronized list and a later rebuild can
        // dispose it.
        declarationProfileV1 = userProfile
    }

    /**
     * Builds the alert merger from alert profiles with four A/B testing repositories, plus alert
     * event types and confirmation vocal profiles. Its result is forwarded into
     * alertProfileV1Observable.
     */
    private fun initAlertProfile(abTestingDocumentObservableRepository: ABTestingDocumentObservableRepository) {
        val alertProfilesJsonObservable =
            agreggator.addDocumentObservableRequest(CoyoteDocumentId.ALERT_PROFILES)

        val audioProfileABTestingJsonObservable =
            abTestingDocumentObservableRepository.audioProfileObservable
        val audioProfileABTestingRepository =
            ABTestingProfileRepository(audioProfileABTestingJsonObservable)

        val displayProfileABTestingJsonObservable =
            abTestingDocumentObservableRepository.displayProfileObservable
        val displayProfileABTestingRepository =
            ABTestingProfileRepository(displayProfileABTestingJsonObservable)


        val mapProfileABTestingJsonObservable =
            abTestingDocumentObservableRepository.mapProfileObservable
        val mapProfileABTestingRepository =
            ABTestingProfileRepository(mapProfileABTestingJsonObservable)


        val authoritzationProfileABTestingJsonObservable =
            abTestingDocumentObservableRepository.authoritzatioProfileObservable
        val authoritzationProfileABTestingRepository =
            ABTestingProfileRepository(authoritzationProfileABTestingJsonObservable)



        // Each of the four repositories wraps one section of the A/B testing document: audio,
        // display, map and authorization.
        val alertProfileJsonObservableV1 =
            AlertProfileObservableV1(
                alertProfilesJsonObservable,
                languageService,
                localeService,
                audioProfileABTestingRepository,
                displayProfileABTestingRepository,
                mapProfileABTestingRepository,
                authoritzationProfileABTestingRepository
            )

        val alertEventTypesJsonObservable =
            agreggator.addFilteredDocumentObservableRequest(CoyoteDocumentId.ALERT_EVENT_TYPES)
        val alertModelObservable = AlertModelObservable(alertEventTypesJsonObservable)

        val confirmationVocalJsonObservable =
            agreggator.addFilteredDocumentObservableRequest(CoyoteDocumentId.CONFIRMATION_VOCAL_PROFILES)
        val confirmationVocalModelObservable = ProfileConfirmationVocalModelObservable(confirmationVocalJsonObservable)

        val alertProfile =
            AlertProfilMergerV1(alertProfileJsonObservableV1, alertModelObservable, confirmationVocalModelObservable, languageService)

        alertProfile.subscribe(object : SingleObserver<List<AlertEventType>> {
            override fun onSuccess(data: List<AlertEventType>) {
                alertProfileV1Observable.setValue(data)
            }

            override fun onError(message: String) {
                alertProfileV1Observable.setError(message)
            }
        })
        this.alertProfileV1 = alertProfile
    }

    /**
     * Under the list holder's lock, this takes the first event type whose id matches and asks it
     * for the restitution. It returns null when no id matches or when getUserRestitution returns
     * null.
     */
    override fun getAlertProfile(id: Int, userRestitutionId : Int): UserRestitution? {
        synchronized(alertProfileV1.alertEventTypeListSync) {
            return alertProfileV1.alertEventTypeListSync.list.find { it.id == id }?.getUserRestitution(userRestitutionId)
        }
    }

    override val alertEventTypeListObservable: ReadyObservable<List<AlertEventType>>
        get() = alertProfileV1Observable

    /**
     * Copies the list while holding the lock, so callers get a snapshot they can iterate without
     * holding the lock.
     */
    override fun getAllAlertEventType(): List<AlertEventType> {
        val eventTypes = mutableListOf<AlertEventType>()
        synchronized(alertProfileV1.alertEventTypeListSync) {
            eventTypes.addAll(alertProfileV1.alertEventTypeListSync.list)
        }
        return eventTypes
    }

    /**
     * The snapshot is rebuilt on every read and taken under the declaration merger's lock.
     */
    override val allUserEventType: List<UserEventType> get() {
        val userEventTypes = mutableListOf<UserEventType>()
        synchronized(declarationProfileV1.userEventTypeListSync) {
            userEventTypes.addAll(declarationProfileV1.userEventTypeListSync.list)
        }
        return userEventTypes
    }

    override val apiVersion: String
        get() = "1.1.4"

    /**
     * Runs the same rebuild as an update event that carries true, but leaves needUpdate unchanged.
     * If no update event has arrived yet, this rebuild still passes true to startAggregations.
     */
    override fun onDocumentProviderUpdated() {
        println("Clear and re init all observer for AlertingProfileImpl after onDocumentProviderUpdated()")
        agreggator.clear()
        declarationProfileV1.dispose()
        initAllObserver()
    }

    /**
     * Logs the change before it takes effect, so the old level decides whether this message
     * appears. The new level then applies through the shared Logger object.
     */
    override fun setLogLevel(logLevel: LogLevel) {
        logD("Changing log level to $logLevel", "AlertingProfile")
        Logger.logLevel = logLevel
    }
}
