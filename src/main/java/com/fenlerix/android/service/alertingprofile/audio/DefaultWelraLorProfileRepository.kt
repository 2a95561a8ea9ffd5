/*
 * Serves audio profiles taken from an AlertingProfile, keyed by alert event type id and user
 * restitution id. A single lookup wraps the library profile in a WelraLorProfileWrapper or falls
 * back to the injected function. The constructor also subscribes to the alert event type list and
 * republishes each emission as a flat list of wrappers through a BehaviorSubject.
 */
package com.fenlerix.android.service.alertingprofile.audio

import com.fenlerix.coyote.services.alertingprofile.audio.WelraLorProfileRepository
import com.fenlerix.coyote.services.alertingprofile.audio.AudioProfile
import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.alertingprofile.UserRestitution
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.LoggerFactory

internal class DefaultWelraLorProfileRepository(
    private val alertingProfile: AlertingProfile,
    private val fallback :  (Int,Int)-> AudioProfile
) : WelraLorProfileRepository {

    private val logger by lazy {
        LoggerFactory.getLogger(DefaultWelraLorProfileRepository::class.java);
    }

    override fun findAudioProfile(alertEventTypeId : Int, userRestitutionId : Int): AudioProfile {
        val alertProfile: UserRestitution? =alertingProfile.getAlertProfile(alertEventTypeId,userRestitutionId)
        val audioProfile = alertProfile?.welraLorProfile
        // A wrapper is built only when both the restitution entry and its profile exist; otherwise
        // the if yields null, the elvis calls the fallback, and apply logs an error before the
        // fallback's result is returned.
        return (if (alertProfile!=null && audioProfile!=null) {
            WelraLorProfileWrapper(audioProfile,
                userRestitutionId,alertEventTypeId) }  else null) ?:
        fallback.invoke(alertEventTypeId,userRestitutionId).apply {
            logger.error("A problem occurs fetching the audio profile of the restitutionId $userRestitutionId of the alertTypeId $alertEventTypeId")
        }
    }

    /**
     * Declared above init so it is already set when the subscription below fires; new subscribers
     * get the latest list, and none before the first emission.
     */
    private val audioProfiles = BehaviorSubject.create<List<AudioProfile>>()

    override fun getAudioProfiles(): Observable<List<AudioProfile>> = audioProfiles

    init {
        alertingProfile.alertEventTypeListObservable.subscribe(object : Observer<List<AlertEventType>> {
            override fun onNext(alertEventTypes : List<AlertEventType>) {
                // Each emission replaces the whole list; entries without a profile are dropped, so
                // types holding {1: profile, 2: none} and {1: profile} publish two wrappers.
                audioProfiles.onNext(alertEventTypes.flatMap {
                    alertEventType->
                    alertEventType.userRestitutionMap.mapNotNull { (userRestitutionId, alertProfile) ->
                        ((alertProfile.welraLorProfile?.let {WelraLorProfileWrapper(
                            it, userRestitutionId,alertEventType.id) }))
                    }
                })
            }

            // Errors are only logged and never passed to the subject, so subscribers keep the last
            // list.
            override fun onError(error: String) {
                logger.error(error)
            }

            override fun onComplete() {

            }
        })
    }

}
