/*
 * Supplies FCD profiles from an alerting profile in two ways. The constructor subscribes to the
 * alert event type stream, and on each list it publishes every restitution's FCD profile that is
 * set, wrapped in an adapter, to a replaying subject. getFcdData instead looks up one profile by
 * alert type and restitution id. When none exists, it falls back to the injected factory and logs
 * the miss.
 */
package alerting

import com.fenlerix.android.data.fcd.AlertFcdProfileAdapter
import com.fenlerix.android.data.fcd.FcdProfile
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate

class AlertFcdProfileRepository(
    private val alertingProfile: AlertingProfile,
    private val fallbackProfileFactory: (Int, Int) -> FcdProfile
): FcdProvider {
    /**
     * A BehaviorSubject replays the most recent published list to each new subscriber.
     */
    private val profileSubject = BehaviorSubject.create<List<FcdProfile>>()

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>>{
            override fun onError(message: String) {
                LogDelegate.debug(message)
            }

            override fun onComplete() {
            }

            override fun onNext(data: List<AlertEventType>) {
                // Flattens all event types into one list. Restitutions whose FCD profile is null
                // are dropped by mapNotNull, so an empty event list or one with no profiles
                // publishes an empty list.
                val profileList = data.flatMap { alertEventType ->
                    alertEventType.userRestitutionMap.mapNotNull { (restitutionId, userRestitution) ->
                        userRestitution.alertFcdProfile?.let { alertFcdProfile ->
                            alertEventType.id
                            AlertFcdProfileAdapter(alertFcdProfile)
                        }
                    }
                }
                profileSubject.onNext(profileList)
            }
        })
    }

    override fun getFcdData(alertTypeId: Int, restitutionId: Int): FcdProfile {
        // Null when the lookup finds no profile or the profile has no FCD part; both cases take
        // the fallback branch.
        val alertFcdProfile = alertingProfile.getAlertProfile(alertTypeId, restitutionId)?.alertFcdProfile
        return when (alertFcdProfile) {
            null -> {
                val fallbackProfile = fallbackProfileFactory(alertTypeId, restitutionId)
                LogDelegate.debug("A problem occurs fetching the fcd profile of the alertTypeId $alertTypeId")
                fallbackProfile
            }
            else -> AlertFcdProfileAdapter(alertFcdProfile)
        }
    }
}
