/*
 * Decides whether the extra startup security message may be shown. Both conditions must hold: the
 * app profile enables it, and the settings country code starts with FR or IT.
 */
package com.fenlerix.android.mobile.securitymessage

import com.fenlerix.android.jump.service.GlobalJumpConfig
import com.fenlerix.android.settings.repository.GeneralSettingsRepository

class MobileCarglassSecurityMessageChecker (private val globalJumpConfig: GlobalJumpConfig, private val generalSettingsRepository: GeneralSettingsRepository) : CarglassSecurityMessageChecker
{
    fun isCarGlassAvailable(): Boolean
    {
        val umc = generalSettingsRepository.getGeneralSettings().getUmc().get()
        // startsWith is called with ignoreCase true, so values such as "fr" or "It" also match.
        // The settings value is read before the profile test, even when that test fails.
        return globalJumpConfig.getAppProfile().isCarGlassEnabled() && (umc.startsWith("FR",true) || umc.startsWith("IT",true))
    }
}
