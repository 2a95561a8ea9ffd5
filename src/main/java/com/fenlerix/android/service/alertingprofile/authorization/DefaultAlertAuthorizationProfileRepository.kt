/*
 * Keeps the authorization profiles of all alert event types in step with the alerting profile
 * library. The init block subscribes to the event type list, and each emission rebuilds the
 * profiles snapshot and pushes it to a BehaviorSubject. New observers therefore get the latest
 * list at once, and getAllAuthorizationProfiles returns that same snapshot. Single lookups skip
 * the snapshot, query the library directly and use the injected fallback when nothing is found.
 */
package com.fenlerix.android.service.alertingprofile.authorization

import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository
import com.fenlerix.coyote.services.alertingprofile.authorization.AuthorizationProfile
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.LoggerFactory

class DefaultAlertAuthorizationProfileRepository(
    private val alertingProfile: AlertingProfile,
    private val fallback: (alertEventTypeId: Int) -> AuthorizationProfile
) : AlertAuthorizationProfileRepository {

    private val logger by lazy { LoggerFactory.getLogger(DefaultAlertAuthorizationProfileRepository::class.java) }
    /**
     * Created without a seed value, so observers that subscribe before the first library emission
     * receive nothing until it arrives.
     */
    private val profilesSubject = BehaviorSubject.create<List<AuthorizationProfile>>()
    private var profiles = emptyList<AuthorizationProfile>()

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>> {
            override fun onNext(data: List<AlertEventType>) {
                // Only the entry keyed 0 is kept, matching the 0 that getAuthorizationProfile
                // passes to getAlertProfile, so each event type yields zero or one wrapper, for
                // example none when it has no authorization profile.
                profiles = data.flatMap { alertEventType ->
                    alertEventType.userRestitutionMap.filterKeys { it == 0 }.mapNotNull { (_, userRestitution) ->
                        userRestitution.authorizationProfile?.let {
                            AlertAuthorizationProfileWrapper(alertEventType.id, it)
                        }
                    }
                }
                profilesSubject.onNext(profiles)
            }

            override fun onComplete() {
            }

            // Errors are only logged; the snapshot and the subject keep their last list.
            override fun onError(message: String) {
                logger.error(message)
            }
        })
    }

    override fun observeAuthorizationProfiles(): Observable<List<AuthorizationProfile>> {
        return profilesSubject
    }

    override fun getAuthorizationProfile(alertTypeId: Int): AuthorizationProfile {
        val authorizationProfile = alertingProfile.getAlertProfile(alertTypeId, 0)?.authorizationProfile?.let {
            AlertAuthorizationProfileWrapper(alertTypeId, it)
        } ?: fallback.invoke(alertTypeId).also {
            logger.error("A problem occurs fetching the authorization profile of the alertTypeId $alertTypeId")
        }
        return authorizationProfile
    }

    override fun getAllAuthorizationProfiles(): List<AuthorizationProfile> {
        return profiles
    }
}
