/*
 * Publishes the confirmation profiles of all alert event types from the alerting profile library
 * and resolves single ones on demand. The init block subscribes to the event type list, and each
 * emission pushes a freshly built list into a BehaviorSubject that replays the latest list to new
 * observers. Unlike the authorization repository, no list is kept in a field. Lookups by id go
 * straight to the library with key 0 and use the injected fallback, with an error log, when
 * nothing is found.
 */
package com.fenlerix.android.service.alertingprofile.confirmation

import com.fenlerix.android.model.ConfirmationProfileWrapper
import com.fenlerix.coyote.services.alertingprofile.confirmation.AlertConfirmationProfileRepository
import com.fenlerix.coyote.services.alertingprofile.confirmation.ConfirmationProfile
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.LoggerFactory

class DefaultAlertConfirmationProfileRepository(
    private val alertingProfile: AlertingProfile,
    private val fallback: (alertEventTypeId: Int) -> ConfirmationProfile): AlertConfirmationProfileRepository {

    private val logger by lazy { LoggerFactory.getLogger(DefaultAlertConfirmationProfileRepository::class.java) }
    private val profilesSubject = BehaviorSubject.create<List<ConfirmationProfile>>()

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>> {
            override fun onNext(data: List<AlertEventType>) {
                val profiles = data.flatMap { alertEventType ->
                    alertEventType.userRestitutionMap.mapNotNull {
                        it.value.alertConfirmationProfile?.let { profile ->
                            ConfirmationProfileWrapper(profile, alertEventType.id)
                        }
                    }
                }
                profilesSubject.onNext(profiles)
            }

            override fun onComplete() {
            }

            override fun onError(message: String) {
                logger.error(message)
            }
        })
    }

    override fun observeConfirmationProfiles(): Observable<List<ConfirmationProfile>> {
        return profilesSubject
    }

    override fun getConfirmationProfile(alertTypeId: Int): ConfirmationProfile {
        return alertingProfile
            .getAlertProfile(alertTypeId, 0)?.alertConfirmationProfile?.let { ConfirmationProfileWrapper(it, alertTypeId) }
            ?: fallback.invoke(alertTypeId).also {
            logger.error("A problem occurs fetching the confirmation profile of the alertTypeId $alertTypeId")
        }
    }
}
