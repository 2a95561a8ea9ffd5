/*
 * Serves speed limit profiles taken from an AlertingProfile in two ways. It keeps a
 * BehaviorSubject filled with a flattened list of wrapped profiles, rebuilt whenever the alerting
 * profile publishes a new alert event type list. It also looks up a single profile on demand. The
 * subscription is made in init, so updates start as soon as the repository is built.
 */
package com.fenlerix.android.service.alertingprofile.speedlimit

import com.fenlerix.coyote.services.alertSpeedLimit.AlertSpeedLimitProfileRepository
import com.fenlerix.coyote.services.alertingprofile.speedlimit.SpeedLimitProfile
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.LoggerFactory

class DefaultAlertSpeedLimitProfileRepository(
        private val alertingProfile: AlertingProfile,
        private val fallback: (Int, Int) -> SpeedLimitProfile
) : AlertSpeedLimitProfileRepository {
    private val logger by lazy{LoggerFactory.getLogger(DefaultAlertSpeedLimitProfileRepository::class.java)}
    /**
     * Keeps only the latest list, and a BehaviorSubject replays it to each new subscriber.
     */
    private val profilesSubject: BehaviorSubject<List<SpeedLimitProfile>> = BehaviorSubject.create()

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>> {

            // Errors are only logged, so the subject keeps the last list it had.
            override fun onError(throwable: String) {
                logger.error(throwable)
            }

            override fun onComplete() = Unit

            override fun onNext(alertEventTypeList: List<AlertEventType>) {
                // Each event type adds one wrapper per restitution entry that has a speed limit
                // profile. For example, type 7 with entries 1 (no profile) and 2 (profile), plus
                // type 8 with no entries, yields one wrapper for (2, 7).
                val flatList = alertEventTypeList
                        .flatMap { alertEventType -> alertEventType.userRestitutionMap
                                .filterValues { it.alertSpeedLimitProfile != null }
                                .map { AlertSpeedLimitProfileWrapper(it.value.alertSpeedLimitProfile!!, it.key, alertEventType.id) }
                        }
                // Each emission replaces the previous list as a whole and is never merged with it.
                profilesSubject.onNext(flatList)
            }
        })
    }

    override fun findSpeedLimitProfile(
            alertingType: Int,
            userRestitutionId: Int
    ): SpeedLimitProfile {
        // The wrapper is returned only when both the alert profile and its speed limit profile
        // exist. Otherwise the fallback result is returned, and the error is logged only on that
        // path.
        return alertingProfile.getAlertProfile(alertingType, userRestitutionId)
                ?.alertSpeedLimitProfile
                ?.let { AlertSpeedLimitProfileWrapper(it, userRestitutionId, alertingType) }
                ?: fallback(alertingType, userRestitutionId)
                        .also { logger.error("A problem occurs fetching the speed limit profile of the restitutionId $userRestitutionId of the alertTypeId $alertingType") }
    }

}
