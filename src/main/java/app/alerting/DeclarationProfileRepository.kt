/*
 * Builds a list of declarable alerts from the alerting profile's user event types and exposes it
 * both as a snapshot and as a stream. Each new event type list replaces the stored list and is
 * pushed to a BehaviorSubject, so late observers still get the latest list. Lookups by id fall
 * back to a factory-made alert when nothing matches.
 */
package app.alerting

import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.alertingprofile.UserEventType
import com.fenlerix.libraries.common.observer.Observer
import app.drasatro.DrasaTroCatalog
import app.drasatro.DeclarableAlert
import io.reactivex.Observable
import log.LogDelegate

class DeclarationProfileRepository(
    private val alertingProfile: AlertingProfile,
    private val profileFactory: (Int) -> DeclarableAlert
) : DrasaTroCatalog {
    private var profiles = listOf<DeclarableAlert>()
    private val profilesSubject = io.reactivex.subjects.BehaviorSubject.create<List<DeclarableAlert>>()

    override fun observeAlerts(): Observable<List<DeclarableAlert>> = profilesSubject

    override fun getAlerts(): List<DeclarableAlert> = profiles

    /**
     * An unknown id gets a new fallback from profileFactory on every call; it is logged but not
     * stored, so getAlerts and the stream stay unchanged.
     */
    override fun getAlert(id: Int): DeclarableAlert {
        val profileFound = profiles.firstOrNull { it.id == id }
        return if (profileFound != null) {
            profileFound
        } else {
            val fallback = profileFactory(id)
            LogDelegate.debug("A problem occurs fetching the Declaration profile of the userEventTypeId $id")
            fallback
        }
    }

    init {
        alertingProfile.userEventTypeListObservable.subscribe(object : Observer<List<UserEventType>> {
            override fun onNext(data: List<UserEventType>) {
                // Event types whose getDeclarationDisplay(0) is null are dropped, so the list can
                // be shorter than the input.
                profiles = data.mapNotNull { profile ->
                    profile.getDeclarationDisplay(0)?.run {
                        DeclarationAlert(this, profile.vocalDeclaration, profile.id)
                    }
                }
                profilesSubject.onNext(profiles)
            }

            // Errors and completion are ignored, so the last list stays in place.
            override fun onError(message: String) {}

            override fun onComplete() {}
        })
    }
}
