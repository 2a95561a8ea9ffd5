/*
 * Defines the factory for the nine fallback profile kinds, each built from integer message,
 * colour, name, title, subtitle or description ids. Callers depend on this interface, so profile
 * construction and any colour resolution stay in the implementation.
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

interface FallbackProfileFactory {

    /**
     * Only this method takes a colour id; the other methods take message, name, title, subtitle or
     * description ids.
     */
    fun createDisplayProfile(messageId: Int, colorId: Int): FallbackDisplayProfile
    fun createConfirmationProfile(messageId: Int): FallbackConfirmationProfile
    fun createAuthorizationProfile(messageId: Int): FallbackAuthorizationProfile
    /**
     * Each two-key method lists its main key first and its subtitle or description key second.
     */
    fun createFcdProfile(titleKey : Int, subTitleKey : Int): FallbackFcdProfile
    fun createAudioProfile(titleKey: Int,subTitleKey: Int): FallbackAudioProfile
    fun createForecastDisplayProfile(nameId: Int, messageId: Int): FallbackForecastDisplayProfile
    fun createSpeedLimitProfile(nameKey: Int,subTitleKey: Int): FallbackSpeedLimitProfile
    fun createMapProfile(nameKey: Int,descriptionKey: Int): FallbackMapProfile
    fun createDeclarationProfile(titleKey: Int): FallbackDeclarationProfile

}
