/*
 * Supplies speed limit profiles from an alerting profile, wrapping each library profile in an
 * adapter and falling back to a caller-supplied function when none exists. At construction it
 * subscribes to the alert event type list and republishes, on a behavior subject, the adapters of
 * every restitution that carries a speed limit profile; stream errors are only logged.
 * getSpeedLimitProfile looks up one type and restitution directly rather than reading that list.
 */
package alerting.profile2

import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer

import alerting.SpeedLimitProfileProvider

import log.LogDelegate

import alerting.speedlimit.SpeedLimitProfile

class AlertSpeedLimitProvider(
    private val alertingProfile: AlertingProfile,
    private val fallbackProfile: (alertTypeId: Int, restitutionId: Int) -> SpeedLimitProfile
) : SpeedLimitProfileProvider {

    private val alertTypesSubject: io.reactivex.subjects.BehaviorSubject<List<SpeedLimitProfile>> =
        io.reactivex.subjects.BehaviorSubject.create()

    init {
        alertingProfile.alertEventTypeListObservable
            .subscribe(object : Observer<List<AlertEventType>> {

                override fun onNext(data: List<AlertEventType>) {
                    // Restitutions without a speed limit profile are dropped: two event types
                    // holding three restitutions in all, one without a profile, yield a list of
                    // two adapters, and the paired type id is discarded.
                    alertTypesSubject.onNext(
                        data.asSequence()
                            .flatMap { alertEventType ->
                                alertEventType.userRestitutionMap.asSequence()
                                    .map { (id, restitution) ->
                                        restitution.alertSpeedLimitProfile?.let {
                                            alertEventType.id to it
                                        }
                                    }.filterNotNull().map {
                                        AlertSpeedLimitProfileAdapter(it.second) as SpeedLimitProfile
                                    }
                            }.toList()
                    )
                }

                override fun onComplete() = Unit
                override fun onError(message: String) {
                    LogDelegate.debug(message)
                }
            })
    }

    override fun getSpeedLimitProfile(alertTypeId: Int, restitutionId: Int): SpeedLimitProfile =
        alertingProfile
            .getAlertProfile(alertTypeId, restitutionId)
            ?.let {
                it.alertSpeedLimitProfile?.let {
                    AlertSpeedLimitProfileAdapter(it) as SpeedLimitProfile
                }
            } ?: fallbackProfile(alertTypeId, restitutionId).also {
                LogDelegate.debug("A problem occurs fetching the speed limit profile of the " +
                        "restitutionId $restitutionId of the alertTypeId $alertTypeId")
            }
}
