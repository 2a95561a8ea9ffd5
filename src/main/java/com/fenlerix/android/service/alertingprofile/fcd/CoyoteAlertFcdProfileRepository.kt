/*
 * Resolves FCD profiles from an AlertingProfile, wrapping each found profile together with its
 * alert event type id and user restitution id. When no profile is configured, a caller-supplied
 * fallback builds the result instead. At construction it subscribes to the alert event type list
 * and republishes every emission as one flattened list of wrapped profiles. fetchFcdProfile does
 * not read that list; it queries getAlertProfile directly on each call.
 */
package com.fenlerix.android.service.alertingprofile.fcd

import com.fenlerix.android.data.fcd.FcdProfile
import com.fenlerix.android.data.fcd.FcdProfileWrapper
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.LoggerFactory

class CoyoteAlertFcdProfileRepository(private val alertingProfile: AlertingProfile, private val fallback: (Int, Int) -> FcdProfile) :
    AlertFcdProfileRepository {
    private val logger by lazy {
        LoggerFactory.getLogger(CoyoteAlertFcdProfileRepository::class.java)
    }

    /**
     * Holds the latest flattened list and replays it to later subscribers.
     */
    private val profileSubject: BehaviorSubject<List<FcdProfile>> =
        BehaviorSubject.create()

    /**
     * profileSubject is declared above this block, so it is already initialized if the observable
     * delivers data during subscribe.
     */
    init {
        alertingProfile.alertEventTypeListObservable
            .subscribe(object : Observer<List<AlertEventType>> {
                override fun onComplete() {
                }

                override fun onError(message: String) {
                    logger.error(message)
                }

                override fun onNext(data: List<AlertEventType>) {
                    // For example, event type 3 with restitution ids 1 and 2, where only 2 has an
                    // FCD profile, yields one wrapper for (3, 2).
                    profileSubject.onNext(data.flatMap { eventType ->
                        eventType.userRestitutionMap.mapNotNull { entry ->
                            entry.value.alertFcdProfile?.let { FcdProfileWrapper(it, eventType.id, entry.key) }
                        }
                    })
                }
            })
    }


    /**
     * Return the FCD profile to apply for a specific alert type and a specific user restitution id
     *
     * @fallback value is set if any problem occurs
     */
    override fun fetchFcdProfile(alertEventTypeId: Int, userRestitutionId: Int): FcdProfile = alertingProfile
            .getAlertProfile(alertEventTypeId, userRestitutionId)
            ?.alertFcdProfile
            ?.let { FcdProfileWrapper(it, alertEventTypeId, userRestitutionId) }
        ?: fallback.invoke(alertEventTypeId, userRestitutionId).also {
            // Logging happens only on the fallback path, after the fallback is built; the fallback
            // result is still returned.
            logger.error("A problem occurs fetching the fcd profile of the alertTypeId $alertEventTypeId")
        }
}
