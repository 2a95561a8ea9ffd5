/*
 * Publishes alert display profiles taken from an AlertingProfile. The constructor subscribes to
 * its alert event type list, and each emission is flattened into wrapped profiles that go out
 * through a BehaviorSubject, so late subscribers receive the latest list. Single lookups read the
 * AlertingProfile directly. When no display profile exists, the lookup uses the injected fallback
 * factory and logs an error.
 */
package com.fenlerix.android.service.alertingprofile.display

import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository
import com.fenlerix.coyote.services.alertingprofile.display.DisplayProfile
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.LoggerFactory

class DefaultAlertDisplayProfileRepository(private val alertingProfile: AlertingProfile,
                                           private val fallback: (Int, Int) -> DisplayProfile) : AlertDisplayProfileRepository {

    private val loggerLazy = lazy { LoggerFactory.getLogger(DefaultAlertDisplayProfileRepository::class.java) }

    /**
     * Holds no value until the first event type list arrives, so observers receive nothing before
     * then.
     */
    private val profilesSubject = BehaviorSubject.create<List<DisplayProfile>>()

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>> {
            override fun onComplete() {
            }

            // Errors are only logged, and the subject keeps its last list.
            override fun onError(message: String) {
                loggerLazy.value.error(message)
            }

            override fun onNext(data: List<AlertEventType>) {
                // Yields one wrapper per restitution entry that has a display profile. Example: a
                // type with restitutions 1 and 2, where only 2 has a profile, plus a type with no
                // profiles, yields a single-item list. An empty input publishes an empty list.
                val flattenedProfiles = data.flatMap { alertEventType -> alertEventType.userRestitutionMap.mapNotNull { (userRestitutionId, alertUserRestitution) -> alertUserRestitution.alertDisplayProfile?.let { alertProfile -> AlertDisplayProfileWrapper(alertProfile, userRestitutionId, alertEventType.id) } } }
                profilesSubject.onNext(flattenedProfiles)
            }
        })
    }

    override fun observeDisplayProfiles(): Observable<List<DisplayProfile>> {
        return profilesSubject
    }

    override fun getDisplayProfile(alertTypeId: Int, userRestitutionId: Int): DisplayProfile {
        // This is null if either the alert profile or its display profile is missing.
        val alertDisplayProfile = alertingProfile.getAlertProfile(alertTypeId, userRestitutionId)?.alertDisplayProfile?.let { AlertDisplayProfileWrapper(it, userRestitutionId, alertTypeId) }
        return if(alertDisplayProfile != null) {
            alertDisplayProfile
        } else {
            // The fallback receives the same type and restitution ids that were requested.
            val fallbackProfile = fallback(alertTypeId, userRestitutionId)
            loggerLazy.value.error("A problem occurs fetching the display profile of the restitutionId $userRestitutionId of the alertTypeId $alertTypeId")
            fallbackProfile
        }
    }
}
