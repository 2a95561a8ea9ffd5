/*
 * Turns the alert event types of the alerting profile into map profiles, and also looks up single
 * profiles. The init block subscribes once, when the object is built, and pushes each rebuilt list
 * into a subject that getProfiles exposes. getProfile asks the alerting profile directly and uses
 * the injected fallback when it finds no map display profile.
 */
package com.fenlerix.android.service.alertingprofile.map

import com.fenlerix.coyote.services.alertingprofile.map.AlertMapProfileRepository
import com.fenlerix.coyote.services.alertingprofile.map.MapProfile
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.LoggerFactory

class DefaultAlertMapProfileRepository(
    private val alertingProfile: AlertingProfile,
    private val fallback: (alertTypeId: Int, restitutionId: Int) -> MapProfile
) : AlertMapProfileRepository {
    private val logger by lazy { LoggerFactory.getLogger(DefaultAlertMapProfileRepository::class.java) }
    /**
     * Keeps the latest list and replays it to each new subscriber; it emits nothing until the
     * first onNext.
     */
    private val profilesSubject = BehaviorSubject.create<List<MapProfile>>()
    override fun getProfiles(): Observable<List<MapProfile>> = profilesSubject

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>> {
            // Errors are only logged, so subscribers keep the last list and never see the error.
            override fun onError(message: String) {
                logger.error(message)
            }

            override fun onNext(data: List<AlertEventType>) {
                // Each event type gives one wrapper per restitution entry that has a map display
                // profile; entries without one are dropped. For example, id 3 with restitutions
                // {1: profile, 2: none} yields a single wrapper for (3, 1).
                val profiles =
                    data.flatMap { alertEventType ->
                        alertEventType.userRestitutionMap.mapNotNull { tuple ->
                            tuple.value.alertMapDisplayProfile?.let { profile ->
                                AlertMapProfileWrapper(
                                    alertMapDisplayProfile = profile,
                                    alertEventTypeId = alertEventType.id,
                                    userRestitutionId = tuple.key
                                )
                            }
                        }
                    }
                profilesSubject.onNext(profiles)
            }

            override fun onComplete() {
            }
        })
    }
    override fun getProfile(alertTypeId: Int, restitutionId: Int): MapProfile {
        // A null at either step, meaning no profile for the pair or no map display profile on it,
        // falls through to the fallback.
        return alertingProfile.getAlertProfile(alertTypeId, restitutionId)?.alertMapDisplayProfile?.let { alertMapProfile ->
            AlertMapProfileWrapper(alertMapDisplayProfile = alertMapProfile, alertEventTypeId = alertTypeId, userRestitutionId = restitutionId)
        }?: fallback(alertTypeId, restitutionId).also {
            // Logged each time the fallback is used, after the fallback has built its result.
            logger.error("A problem occurs fetching the map profile of the restitutionId $restitutionId of the alertTypeId $alertTypeId")
        }
    }
}
