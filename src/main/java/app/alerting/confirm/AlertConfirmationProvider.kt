/*
 * Supplies confirmation profiles for alert types from an AlertingProfile, both one at a time and
 * as a stream. getProfile looks up a single type on demand, and the injected factory covers any
 * miss. The init block subscribes to the event-type list and republishes each emission, flattened
 * into wrappers, through the subject that getProfiles exposes.
 */
package app.alerting.confirm

import com.fenlerix.android.model.ConfirmationProfileWrapper
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import alerting.profile3.AlertingProfileItem
import alerting.profile3.AlertingProfileProvider

import log.LogDelegate

class AlertConfirmationProvider(
    private val alertingProfile: AlertingProfile,
    private val defaultProfileFactory: (Int) -> AlertingProfileItem
) : AlertingProfileProvider {

    /**
     * A BehaviorSubject replays the latest list to each new subscriber; until the source first
     * emits it holds no value, so subscribers receive nothing before then.
     */
    private val profilesSubject = BehaviorSubject.create<List<AlertingProfileItem>>()
    override fun getProfiles(): Observable<List<AlertingProfileItem>> = profilesSubject

    /**
     * A null anywhere in the chain, meaning no profile or a profile without a confirmation
     * profile, yields the factory's item and one debug log line.
     */
    override fun getProfile(alertTypeId: Int): AlertingProfileItem {
        return alertingProfile
            .getAlertProfile(alertTypeId,0)?.alertConfirmationProfile?.let {
                ConfirmationProfileWrapper(it, alertTypeId)
            }
            ?: defaultProfileFactory(alertTypeId).also {
                LogDelegate.debug("A problem occurs fetching the confirmation profile of the alertTypeId $alertTypeId")
            }
    }

    init {
        alertingProfile.alertEventTypeListObservable
            .subscribe(object : Observer<List<AlertEventType>> {
                override fun onNext(alertEventTypes: List<AlertEventType>) {
                    // Each event type contributes one wrapper for every restitution map value that
                    // has a confirmation profile, all tagged with that type's id; e.g. types with
                    // two and zero such values give a list of two.
                    profilesSubject.onNext(
                        alertEventTypes
                            .flatMap { alertEventType ->
                                alertEventType.userRestitutionMap.values
                                    .mapNotNull { it.alertConfirmationProfile }
                                    .mapNotNull { ConfirmationProfileWrapper(it, alertEventType.id) }
                            })
                }

                override fun onComplete() {
                }

                // Errors are only logged and the subject keeps its last list.
                override fun onError(msg: String) {
                    LogDelegate.debug(msg)
                }
            })
    }
}
