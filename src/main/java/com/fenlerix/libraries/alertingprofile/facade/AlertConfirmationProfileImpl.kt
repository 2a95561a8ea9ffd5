/*
 * Wraps a confirmation model so callers read its colour, localized labels, icon and interrupt
 * behaviour through the confirmation profile interface. Labels are resolved from language-keyed
 * maps on every read, so a change of current language in the language service shows on the next
 * access.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertConfirmationProfile
import com.fenlerix.libraries.alertingprofile.ConfirmationVocalProfile
import com.fenlerix.libraries.alertingprofile.InterruptConfirmationBehavior
import com.fenlerix.libraries.alertingprofile.language.mapLanguageKeyOrElse
import com.fenlerix.libraries.alertingprofile.model.ProfileConfirmationModel
import com.fenlerix.libraries.common.Color
import com.fenlerix.libraries.common.service.LanguageService

class AlertConfirmationProfileImpl(val model: ProfileConfirmationModel, private val languageService: LanguageService) : AlertConfirmationProfile {

    /**
     * Parsed once at construction, unlike the other properties, which read the model on each
     * access.
     */
    override val alertColor: Color = Color.fromString(model._alert_color)

    /**
     * Tries the current language and country, then the default pair, and returns an empty string
     * if neither key matches.
     */
    private fun getValueForMap(keyMap: Map<String, String>): String {
        return keyMap.mapLanguageKeyOrElse(languageService.current, languageService.countryCode) {
            keyMap.mapLanguageKeyOrElse(languageService.default, languageService.defaultCountryCode) {
                ""
            }
        }
    }

    override val label: String get() = getValueForMap(model._labels)

    override val questionLabel: String get() = getValueForMap(model._question_labels)


    override val iconUrl: String get() = model._icon_url

    override val interruptBehavior: InterruptConfirmationBehavior get() = model._interrupt_behavior

    // not retrieved from configuration
    override var confirmationVocalProfile: ConfirmationVocalProfile? = null
}
