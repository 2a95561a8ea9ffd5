/*
 * Supplies forecast display profiles built from an AlertingProfile, both as a stream and through a
 * single lookup. Property initializers and the init block run in declaration order. The subject
 * therefore exists before the subscription forwards each alert event type list into it as a
 * flattened list of wrapped display profiles. getProfile queries the AlertingProfile directly and
 * wraps the display profile for the given pair. If none is configured, it returns the
 * caller-supplied fallback and logs an error.
 */
package com.fenlerix.android.service.alertingprofile.forecast

import com.fenlerix.coyote.services.alertingprofile.forecast.ElveRiaDisplayProfileRepository
import com.fenlerix.coyote.services.alertingprofile.forecast.ForecastDisplayProfile
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.LoggerFactory

class DefaultElveRiaDisplayProfileRepository(private val alertingProfile: AlertingProfile, private val fallback: (Int, Int) -> ForecastDisplayProfile) :
    ElveRiaDisplayProfileRepository {
    private val logger by lazy { LoggerFactory.getLogger(DefaultElveRiaDisplayProfileRepository::class.java) }
    private val profileSubject = BehaviorSubject.create<List<ForecastDisplayProfile>>()

    /**
     * New subscribers get the most recent list at once; before the first emission they receive
     * nothing.
     */
    override fun getProfiles(): Observable<List<ForecastDisplayProfile>> = profileSubject

    init {
        this.alertingProfile.alertEventTypeListObservable
            .subscribe(object: Observer<List<AlertEventType>> {
                override fun onNext(data: List<AlertEventType>) {
                    // Only restitution entries whose elveRiaDisplayProfile is non-null produce a
                    // wrapper; event types with no such entries contribute nothing.
                    profileSubject.onNext(data.flatMap { eventType->
                        eventType.userRestitutionMap.mapNotNull { entry ->
                            entry.value.elveRiaDisplayProfile?.let {
                                // ElveRiaDisplayProfileWrapper takes the restitution id before the
                                // event type id, the reverse of the FCD wrapper's order.
                                ElveRiaDisplayProfileWrapper(it, entry.key, eventType.id)
                            }
                        }
                    })
                }

                override fun onError(message: String) {
                    logger.error(message)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Return the forecast style profile to apply for a specific alert type and a specific user restitution id
     *
     * @fallback value is set if any problem occurs
     */
    override fun getProfile(alertEventTypeId: Int, userRestitutionId: Int): ForecastDisplayProfile =
        alertingProfile.getAlertProfile(alertEventTypeId, userRestitutionId)
            ?.elveRiaDisplayProfile
            ?.let { ElveRiaDisplayProfileWrapper(it, userRestitutionId, alertEventTypeId) }
            ?: fallback.invoke(alertEventTypeId, userRestitutionId).also {
                // Any null along the lookup chain, whether a missing alert profile or a missing
                // display profile, ends here.
                logger.error("A problem occurs fetching the forecast display profile of the restitutionId $userRestitutionId of the alertTypeId $alertEventTypeId")
            }
}
