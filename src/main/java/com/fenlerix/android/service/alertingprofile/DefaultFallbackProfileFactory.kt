/*
 * Builds each kind of fallback profile by passing the given ids or keys straight into the matching
 * Fallback profile constructor. Only the display, confirmation and forecast display profiles
 * receive the ColorResolver given at construction, and the other six take only their ids. The
 * factory keeps no other state, so every call returns a new profile instance.
 */
package com.fenlerix.android.service.alertingprofile

import com.fenlerix.android.data.fcd.FallbackFcdProfile
import com.fenlerix.android.service.alertingprofile.audio.FallbackAudioProfile
import com.fenlerix.android.service.alertingprofile.authorization.FallbackAuthorizationProfile
import com.fenlerix.android.service.alertingprofile.confirmation.FallbackConfirmationProfile
import com.fenlerix.android.service.alertingprofile.declaration.FallbackDeclarationProfile
import com.fenlerix.android.service.alertingprofile.display.FallbackDisplayProfile
import com.fenlerix.android.service.alertingprofile.forecast.FallbackForecastDisplayProfile
import com.fenlerix.android.service.alertingprofile.map.FallbackMapProfile
import com.fenlerix.android.service.alertingprofile.speedlimit.FallbackSpeedLimitProfile
import com.fenlerix.coyote.services.alertingprofile.ColorResolver

class DefaultFallbackProfileFactory(private val colorResolver: ColorResolver) : FallbackProfileFactory {
    /**
     * The resolver goes first, followed by messageId and then colorId, in the order
     * FallbackDisplayProfile takes them.
     */
    override fun createDisplayProfile(messageId: Int, colorId: Int): FallbackDisplayProfile {
        return FallbackDisplayProfile(colorResolver, messageId, colorId)
    }

    override fun createConfirmationProfile(messageId: Int): FallbackConfirmationProfile {
        return FallbackConfirmationProfile(colorResolver, messageId)
    }

    override fun createAuthorizationProfile(messageId: Int): FallbackAuthorizationProfile {
        return FallbackAuthorizationProfile(messageId)
    }

    /**
     * The fcd, audio, speed limit and map profiles each take their two keys in the order received.
     */
    override fun createFcdProfile(titleKey: Int, subTitleKey: Int): FallbackFcdProfile {
        return FallbackFcdProfile(titleKey, subTitleKey)
    }

    override fun createAudioProfile(titleKey: Int, subTitleKey: Int): FallbackAudioProfile {
        return FallbackAudioProfile(titleKey, subTitleKey)
    }

    /**
     * Here nameId comes before messageId, unlike createDisplayProfile, where the message id comes
     * first.
     */
    override fun createForecastDisplayProfile(nameId: Int, messageId: Int): FallbackForecastDisplayProfile {
        return FallbackForecastDisplayProfile(colorResolver, nameId, messageId)
    }

    override fun createSpeedLimitProfile(nameKey: Int, subTitleKey: Int): FallbackSpeedLimitProfile {
        return FallbackSpeedLimitProfile(nameKey, subTitleKey)
    }

    override fun createMapProfile(nameKey: Int, descriptionKey: Int): FallbackMapProfile {
        return FallbackMapProfile(nameKey, descriptionKey)
    }

    /**
     * A declaration profile needs only a title key.
     */
    override fun createDeclarationProfile(titleKey: Int): FallbackDeclarationProfile {
        return FallbackDeclarationProfile(titleKey)
    }
}
