/*
 * Resolves the spoken confirmation question from the model's vocalization for the current
 * language, falling back to the default language.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.language.mapLanguageKeyOrElse
import com.fenlerix.libraries.alertingprofile.model.ProfileConfirmationVocalModel
import com.fenlerix.libraries.common.service.LanguageService

class ConfirmationVocalProfileImpl(val model: ProfileConfirmationVocalModel, private val languageService: LanguageService): ConfirmationVocalProfile {

    /**
     * Computed on every read, so it follows the language service's current language and country
     * code at that moment.
     */
    override val question: String get() {
        val vocalization = model.vocalization
        // The fallback lambda repeats the lookup with the default language and default country
        // code, and its own fallback yields an empty string.
        return vocalization.mapLanguageKeyOrElse(
                languageService.current,
                languageService.countryCode
        ) {
            model.vocalization.mapLanguageKeyOrElse(
                    languageService.default,
                    languageService.defaultCountryCode
            ) { "" }
        }
    }

}
