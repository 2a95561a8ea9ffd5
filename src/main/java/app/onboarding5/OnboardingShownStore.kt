/*
 * Stores how often each onboarding message has been shown, keyed by the message's composed key in
 * SettingsStore.
 */
package app.onboarding5

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage
import app.prefs.SettingsStore

class OnboardingShownStore(private val storageDataAccessor: SettingsStore) {

    fun getShownCount(message: OnboardingRulesMessage): Int {
        // A missing key gives 0. A stored value whose text is not an integer makes toInt throw
        // NumberFormatException.
        return storageDataAccessor.get(message.getComposedKey())?.toString()?.toInt() ?: 0
    }

    fun setShownCount(message: OnboardingRulesMessage, count: Int) {
        storageDataAccessor.set(message.getComposedKey(), count)
    }
}
