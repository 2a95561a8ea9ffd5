/*
 * Serves fixed display profiles for fake alerts, keyed by each fake alert's type converted to an
 * alert type id. The whole set is published once at construction. Lookups ignore the restitution
 * id and fall back to the default fake profile for unknown types.
 */
package com.fenlerix.android.service.alertingprofile.display

import com.fenlerix.android.icoyote.services.alerting.FakeAlert
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository
import com.fenlerix.coyote.services.alertingprofile.display.DisplayProfile
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.LoggerFactory

class FakeAlertDisplayProfileRepository : AlertDisplayProfileRepository {

    private val loggerLazy = lazy { LoggerFactory.getLogger(FakeAlertDisplayProfileRepository::class.java) }

    private val profilesSubject = BehaviorSubject.create<List<DisplayProfile>>()

    /**
     * If two fake alerts convert to the same id, mapOf keeps the later entry, and the published
     * list shrinks by one.
     */
    private val profilesByType: Map<Int, DisplayProfile> = mapOf(
            FakeAlert.Confirmation.alertDisplay.type.toAlertTypeId() to FakeAlert.Confirmation.confirmationProfile,
            FakeAlert.RecommendedSpeed.alertDisplay.type.toAlertTypeId() to FakeAlert.RecommendedSpeed.displayProfile,
            FakeAlert.AverageSpeed.alertDisplay.type.toAlertTypeId() to FakeAlert.AverageSpeed.averageSpeedProfile,
            FakeAlert.CrossingTime.alertDisplay.type.toAlertTypeId() to FakeAlert.CrossingTime.crossingTimeProfile,
            FakeAlert.AlwaysFull.alertDisplay.type.toAlertTypeId() to FakeAlert.AlwaysFull.alwaysFullProfile,
            FakeAlert.AlwaysEmpty.alertDisplay.type.toAlertTypeId() to FakeAlert.AlwaysEmpty.alwaysEmptyProfile
    )

    init {
        // Property initialisers and init blocks run in declaration order, so this block must stay
        // below profilesByType or it would read the map before it is set.
        profilesSubject.onNext(profilesByType.values.toList())
    }

    override fun observeDisplayProfiles(): Observable<List<DisplayProfile>> {
        return profilesSubject
    }

    override fun getDisplayProfile(alertTypeId: Int, userRestitutionId: Int): DisplayProfile {
        // userRestitutionId is not consulted, so every restitution of a type gets the same
        // profile.
        return profilesByType[alertTypeId] ?: run {
            loggerLazy.value.info("Default FakeAlert returns for $alertTypeId")
            (FakeAlert.Default.displayProfile)
        }
    }
}
