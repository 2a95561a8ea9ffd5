/*
 * Supplies forecast display profiles from an AlertingProfile. Each list of alert event types it
 * publishes is flattened into wrapped profiles and replayed through a BehaviorSubject. Subscribers
 * get the latest list at once, or nothing until the first list arrives. getDisplayProfile looks up
 * one profile and falls back to profileResolver.
 */
package elveria

import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import log.LogDelegate

class AlertingProfileForecastProvider(
    private val alertingProfile: AlertingProfile,
    private val profileResolver: (Int, Int) -> forecastprofile.ForecastDisplayProfile
) : forecastprofile.ForecastProfileProvider {

    private val forecastSubject: io.reactivex.subjects.BehaviorSubject<List<forecastprofile.ForecastDisplayProfile>> =
        io.reactivex.subjects.BehaviorSubject.create()

    override fun observeForecastProfiles(): Observable<List<forecastprofile.ForecastDisplayProfile>> =
        forecastSubject

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object :
            Observer<List<AlertEventType>> {
            override fun onNext(data: List<AlertEventType>) {
                // Each event type gives one wrapper per restitution entry that has a display
                // profile. For example, a type with restitution ids 1 and 2, where only 2 has one,
                // contributes a single wrapper for id 2.
                val list = data.flatMap {
                    val restitutionMap = it.userRestitutionMap
                    restitutionMap.map { entrySet ->
                        entrySet.value.elveRiaDisplayProfile?.run {
                            ElveRiaDisplayWrapper(this, entrySet.key, it.id)
                        }
                    }.filterNotNull()
                }
                forecastSubject.onNext(list)

            }

            // Errors are only logged. The subject is neither errored nor completed, so subscribers
            // keep the last list.
            override fun onError(message: String) {
                LogDelegate.debug(message)
            }

            override fun onComplete() {}
        })
    }

    override fun getDisplayProfile(
        alertTypeId: Int,
        userRestitutionId: Int
    ): forecastprofile.ForecastDisplayProfile {
        return alertingProfile.getAlertProfile(alertTypeId, userRestitutionId)?.elveRiaDisplayProfile?.let {
            ElveRiaDisplayWrapper(it, userRestitutionId, alertTypeId)
        } ?: profileResolver(alertTypeId, userRestitutionId).also {
            LogDelegate.debug("A problem occurs fetching the forecast display profile of the restitutionId $userRestitutionId of the alertTypeId $alertTypeId")
        }
    }
}
