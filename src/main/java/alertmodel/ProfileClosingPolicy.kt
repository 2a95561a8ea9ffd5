/*
 * Answers closing questions for a vigilance area by fetching its alert profile, keyed by the
 * area's sequence number and user restitution id.
 */
package alertmodel

import app.alerts.profile.AlertProfileRepository
import app.measure.Duration2
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour

class ProfileClosingPolicy(private val alertDisplayProfileRepository: AlertProfileRepository) : VigilanceDisplayMapper {

    override fun getRemainingTime(vigilanceArea: VigilanceArea): Duration2 {
        // The profile's autoClosingDelay is read as a count of milliseconds.
        return Duration2.ofMillis(
            alertDisplayProfileRepository.getAlertProfile(
                vigilanceArea.getSequenceNumber(),
                vigilanceArea.getUserRestitutionId()
            ).autoClosingDelay.toLong()
        )
    }

    /**
     * May be null; the profile's panel closing behaviour is passed through unchanged.
     */
    override fun getClosingBehaviour(vigilanceArea: VigilanceArea): ClosingBehaviour? {
        return alertDisplayProfileRepository.getAlertProfile(
            vigilanceArea.getSequenceNumber(),
            vigilanceArea.getUserRestitutionId()
        ).panelClosingBehavior
    }
}
