package com.fenlerix.android.service.alertingprofile.display

import app.alerts.profile.AlertProfileDisplay
import app.alerts.profile.AlertProfileRepository
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate

/**
 * Provides alert display profiles from an [AlertingProfile].
 *
 * @property alertingProfile the [AlertingProfile] from which displayProfile is retrieved.
 * @property defaultDisplayProfileFactory fallback factory of [AlertProfileDisplay] if we don't manage to retrieve the profile from [alertingProfile]
 */
class AlertDisplayProfileProvider(private val alertingProfile: AlertingProfile,
                                  private val defaultDisplayProfileFactory: (Int, Int) -> AlertProfileDisplay) : AlertProfileRepository {

    /**
     * Replays the latest list to each new subscriber. Nothing is emitted until the first event
     * type list arrives.
     */
    private val profilesSubject: BehaviorSubject<List<AlertProfileDisplay>>
    override fun getAlertProfiles(): Observable<List<AlertProfileDisplay>> = profilesSubject

    init {
        profilesSubject = BehaviorSubject.create()
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>> {
            override fun onNext(data: List<AlertEventType>) {
                // Flattens every restitution of every event type into one list. Restitutions
                // without a display profile are dropped, and an empty input emits an empty list.
                val profiles = data.flatMap {
                    alertType -> alertType.userRestitutionMap.mapNotNull { userRestitution ->
                        userRestitution.value.alertDisplayProfile?.let {
                            DisplayProfileWrapper(it, userRestitution.key, alertType.id)
                        }
                        }
                }
                // Each emission replaces the whole previous list rather than merging with it.
                profilesSubject.onNext(profiles)
            }
            override fun onError(message: String) {
                // Errors are only logged. The subject is not errored, so subscribers keep the last
                // list.
                LogDelegate.debug(message)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Returns the [AlertProfileDisplay] of the specified [alertEventTypeId] and [userRestitutionId],
     * or the one built by [defaultDisplayProfileFactory] when the [alertingProfile] has none.
     */
    override fun getAlertProfile(alertEventTypeId: Int, userRestitutionId: Int): AlertProfileDisplay {
        // Falls back to the factory when either the profile lookup or its alertDisplayProfile is
        // null.
        return alertingProfile.getAlertProfile(alertEventTypeId, userRestitutionId)?.alertDisplayProfile?.let {
            DisplayProfileWrapper(it, userRestitutionId, alertEventTypeId)
        } ?: run {
            // A new default is built on every miss. Nothing is cached.
            val defaultProfile = defaultDisplayProfileFactory(alertEventTypeId, userRestitutionId)
            LogDelegate.debug("A problem occurs fetching the display profile of the restitutionId $userRestitutionId of the alertTypeId $alertEventTypeId")
            return defaultProfile
        }

    }

}
