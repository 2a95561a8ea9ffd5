/*
 * Turns the alerting profile's alert types into map display profiles. Each time the profile emits
 * its type list, every restitution that has a map display profile is wrapped with its restitution
 * and alert type ids. The resulting list is pushed into a subject that getProfiles exposes.
 * getProfile instead asks the alerting profile directly for one pair, and uses the supplied
 * fallback, with a log line, when no map profile exists.
 */
package com.fenlerix.android.service.alertingprofile.map

import app.profiles.ProfileDisplayConfig
import app.profiles.ProfileListSource
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate

/**
 * The map display profiles of the alerting profile: the list of every alert type's restitutions,
 * and one profile by alert type and restitution, or the fallback when the profile has none.
 */
class AlertingProfileMapProvider(
    private val alertingProfile: AlertingProfile,
    private val fallback: (alertTypeId: Int, restitutionId: Int) -> ProfileDisplayConfig
) : ProfileListSource {

    /**
     * Replays the latest list to each new subscriber. Until the first emission, subscribers
     * receive nothing.
     */
    private val profilesSubject = BehaviorSubject.create<List<ProfileDisplayConfig>>()

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>> {
            override fun onNext(data: List<AlertEventType>) {
                // Restitutions without a map display profile are dropped. For example, type 5 with
                // restitution 1 (with a profile) and restitution 2 (without) gives one wrapper,
                // for 1 and 5.
                profilesSubject.onNext(data.flatMap { alertEventType ->
                    alertEventType.userRestitutionMap.mapNotNull { (restitutionId, restitution) ->
                        restitution.alertMapDisplayProfile?.let { AlertMapProfileWrapper(it, restitutionId, alertEventType.id) }
                    }
                })
            }

            // Errors are only logged. The subject keeps its last list and never reports an error.
            override fun onError(message: String) {
                LogDelegate.debug(message)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Returns the subject itself, so callers keep receiving later lists.
     */
    override fun getProfiles(): Observable<List<ProfileDisplayConfig>> = profilesSubject

    override fun getProfile(alertTypeId: Int, restitutionId: Int): ProfileDisplayConfig {
        // Looks the pair up in the alerting profile rather than in the cached list. A missing
        // profile or a missing map display profile both lead to the fallback.
        return alertingProfile.getAlertProfile(alertTypeId, restitutionId)?.alertMapDisplayProfile?.let {
            AlertMapProfileWrapper(it, restitutionId, alertTypeId)
        } ?: fallback(alertTypeId, restitutionId).also {
            LogDelegate.debug("A problem occurs fetching the map profile of the restitutionId $restitutionId of the alertTypeId $alertTypeId")
        }
    }
}
