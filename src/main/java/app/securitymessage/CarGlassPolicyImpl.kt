/*
 * Offers car glass only when the app profile enables it and the stored country code is FR or IT.
 */
package app.securitymessage

import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.settings.repository.GeneralSettingsRepository

class CarGlassPolicyImpl(
    private val globalJumpConfig: ProfileConfigManager,
    private val generalSettingsRepository: GeneralSettingsRepository
) : CarGlassPolicy {

    override val isCarGlassAvailable: Boolean
        get() {
            val countryCode = generalSettingsRepository.generalSettings.countryCode.get()
            // The country match ignores case, so "fr" also passes. Any other code gives false even
            // when the flag is on.
            return globalJumpConfig.getAppProfile().isCarGlassEnabled
                    && (countryCode.equals("FR", ignoreCase = true) || countryCode.equals("IT", ignoreCase = true))
        }


}
