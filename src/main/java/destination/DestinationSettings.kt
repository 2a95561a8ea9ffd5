/*
 * Stores the current destination as one string in user settings, with DestinationConverter
 * handling both directions. An empty stored string means there is no destination.
 */
package destination

import com.fenlerix.android.settings.repository.UserSettingsRepository
import com.fenlerix.coyote.services.destination.Destination

class DestinationSettings(
    private val mUserSettingsRepository: UserSettingsRepository,
    private val mDestinationSerializer: DestinationConverter
) : DestinationStore {

    override fun getDestination(): Destination? {
        // A null stored value counts as empty, so neither null nor "" reaches the parser, and both
        // return null.
        val destinationDataString = mUserSettingsRepository.settings.currentDestination.get() ?: ""
        return if (destinationDataString.isNotEmpty()) {
            mDestinationSerializer.parseDestination(destinationDataString)
        } else {
            null
        }
    }

    override fun setDestination(destination: Destination) {
        mUserSettingsRepository.settings.currentDestination.set(mDestinationSerializer.formatDestination(destination))
    }

    override fun clearDestination() {
        // The setting is overwritten with "" rather than removed, which getDestination reads as no
        // destination.
        mUserSettingsRepository.settings.currentDestination.set("")
    }
}
