package welralor

import app.alert.beep.BeepProfile
import app.alert.beep.BeepProfileRepository
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate

/**
 * Implementation of [BeepProfileRepository] dealing with audio profiles.
 */
class AudioProfileRepository(private val alertingProfile: AlertingProfile,
        // handles audio profiles fetching error, by providing a default audio profile
                             private val fallbackFactory: (alertType: Int, restitutionId: Int) -> BeepProfile) : BeepProfileRepository {

    private val profilesSubject = BehaviorSubject.create<List<BeepProfile>>()

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>> {
            override fun onNext(data: List<AlertEventType>) {
                // Each emission replaces the previous list. For example, two event types with 3
                // and 1 restitutions carrying an audio profile give 4 profiles; restitutions
                // without one are skipped.
                profilesSubject.onNext(data.map { buildProfilesFromEvent(it) }.flatten())
            }

            override fun onComplete() {
            }

            // Errors are only logged, never forwarded, so subscribers of profiles never see an
            // error from this source.
            override fun onError(message: String) {
                LogDelegate.debug(message)
            }
        })
    }

    /**
     * Returns all beep profile for the given event.
     */
    private fun buildProfilesFromEvent(event: AlertEventType) = event.userRestitutionMap
            .mapNotNull { entry ->
                entry.value.welraLorProfile?.let { profile ->
                    WelraLorProfileWrapper(profile, entry.key, event.id)
                }
            }

    /**
     * Finds a specific beep profile for the given alert type and restitution.
     *
     * @param alertTypeId the type of the alert
     * @param restitutionId the restitution of the alert
     */
    override fun findProfile(alertTypeId: Int, restitutionId: Int) =
            alertingProfile.getAlertProfile(alertTypeId, restitutionId)?.welraLorProfile?.let { profile ->
                WelraLorProfileWrapper(profile, restitutionId, alertTypeId)
            } ?: fallbackFactory(alertTypeId, restitutionId).also {
                // Runs only on the fallback path, when either the alert profile or its audio
                // profile is absent, so findProfile never returns null.
                LogDelegate.debug("A problem occurs fetching the audio profile of the restitutionId $restitutionId of the alertTypeId $alertTypeId")
            }

    /**
     * The subject itself is exposed, so subscribers receive every list pushed after they
     * subscribe.
     */
    override fun getProfiles(): Observable<List<BeepProfile>> = profilesSubject
}
