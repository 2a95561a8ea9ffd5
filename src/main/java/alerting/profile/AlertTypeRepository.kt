/*
 * Builds and caches the settings items for alert types from the alerting profile's stream of alert
 * event types. The init block subscribes at construction, and every emission rebuilds the cached
 * list and pushes it to a replaying subject. getGroups reads that cache, and observeGroups exposes
 * the subject. getGroup asks the profile directly and falls back to the injected factory.
 */
package alerting.profile

import app.settings.group.SettingsGroupItem
import app.settings.group.SettingsGroupProvider
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate

class AlertTypeRepository(
        private val alertingProfile: AlertingProfile,
        private val fallbackFactory: (alertType: Int)-> SettingsGroupItem
): SettingsGroupProvider {
    /**
     * As a BehaviorSubject, it replays the latest list to each new observer; before the first
     * emission, observers get nothing.
     */
    private val alertTypesSubject: BehaviorSubject<List<SettingsGroupItem>> = BehaviorSubject.create()
    /**
     * This is empty until the first onNext, so getGroups returns an empty list before then.
     */
    private var alertTypes: List<SettingsGroupItem> = listOf()

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>> {
            override fun onNext(data: List<AlertEventType>) {
                alertTypes = data.map { alertEventType ->
                    alertEventType.userRestitutionMap
                        .filter {
                            // Only restitution key 0 is kept. For example, a map {0: A, 1: B}
                            // yields a single wrapper for A.
                            restitution -> (restitution.key == 0)
                        }.mapNotNull {
                            // An entry whose authorizationProfile is null adds no item, so an
                            // alert type can be missing from the list.
                            it.value.authorizationProfile?.let { profile ->
                                AuthorizationProfileWrapper(alertEventType.id, profile)
                            }
                        }
                }.flatten()
                alertTypesSubject.onNext(alertTypes)
            }
            override fun onComplete() {
            }
            // Errors are only logged, and the cached list keeps its last value.
            override fun onError(message: String) {
                LogDelegate.debug(message)
            }
        })
    }
    override fun getGroups(): List<SettingsGroupItem> {
        return alertTypes
    }

    override fun getGroup(alertTypeId: Int): SettingsGroupItem {
        // This uses the same key 0 that the stream filter keeps.
        alertingProfile.getAlertProfile(alertTypeId, 0)?.authorizationProfile?.let {
            return AuthorizationProfileWrapper(alertTypeId, it)
        }
        // The factory is reached only when the profile or its authorization profile is null.
        val item = fallbackFactory(alertTypeId)
        LogDelegate.debug("A problem occurs fetching the authorization profile of the alertTypeId $alertTypeId")
        return item
    }

    override fun observeGroups(): Observable<List<SettingsGroupItem>> {
        return alertTypesSubject
    }

}
