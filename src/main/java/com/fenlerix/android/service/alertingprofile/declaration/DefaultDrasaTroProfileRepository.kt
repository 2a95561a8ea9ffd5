/*
 * Keeps an in-memory list of declaration profiles built from the alerting profile's user event
 * types. It serves that list by id, as a snapshot or as a stream. Each emitted list replaces the
 * whole cache and is then pushed to the subject, so readers and observers see the same latest
 * list. Ids not found are answered by the caller-supplied fallback.
 */
package com.fenlerix.android.service.alertingprofile.declaration

import com.fenlerix.coyote.services.alertingprofile.declaration.DrasaTroProfileRepository
import com.fenlerix.coyote.services.alertingprofile.declaration.DeclarationProfile
import com.fenlerix.libraries.alertingprofile.AlertingProfile
import com.fenlerix.libraries.alertingprofile.UserEventType
import com.fenlerix.libraries.common.observer.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DefaultDrasaTroProfileRepository(alertingProfile: AlertingProfile,
                                               private val fallback: (Int) -> DeclarationProfile) : DrasaTroProfileRepository {

  private val logger: Logger by lazy { LoggerFactory.getLogger(DefaultDrasaTroProfileRepository::class.java) }
  /**
   * Empty until the first emission, so until then every lookup goes to the fallback and the
   * snapshot is an empty list.
   */
  private var profiles: List<DeclarationProfile> = emptyList()

  /**
   * Replays the latest list to each new subscriber; it emits nothing before the first update.
   */
  private val profilesSubject = BehaviorSubject.create<List<DeclarationProfile>>()


  init {
    alertingProfile.userEventTypeListObservable.subscribe(object : Observer<List<UserEventType>> {
      override fun onNext(data: List<UserEventType>) {
        profiles = data.mapNotNull {
          // Event types whose display at index 0 is null are dropped from the list.
          it.getDeclarationDisplay(0)?.let { display ->
            DrasaTroProfileWrapper(display, it.vocalDeclaration, it.id)
          }
        }
        profilesSubject.onNext(profiles)
      }

      override fun onComplete() {

      }

      override fun onError(message: String) {

      }
    })
  }

  override fun getDeclarationProfile(userEventTypeId: Int): DeclarationProfile {
    // If ids repeat, the first match wins. A miss builds a new fallback and logs an error on every
    // call.
    return profiles.find { it.id == userEventTypeId } ?: fallback(userEventTypeId).also {
      logger.error("A problem occurs fetching the Declaration profile of the userEventTypeId $userEventTypeId")
    }
  }

  override fun getDeclarationProfiles(): List<DeclarationProfile> {
    return profiles
  }

  override fun observeDeclarationProfiles(): Observable<List<DeclarationProfile>> = profilesSubject
}
