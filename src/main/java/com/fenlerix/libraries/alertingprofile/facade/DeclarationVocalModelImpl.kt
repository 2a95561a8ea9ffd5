/*
 * Presents a vocal declaration model through the DeclarationVocal interface, with each text field
 * resolved for the current language and the id passed straight through. The three text getters
 * share one lookup pattern, and none caches its result. As a result, a change of language applies
 * on the next read.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.DeclarationVocal
import com.fenlerix.libraries.alertingprofile.language.mapLanguageKeyOrElse
import com.fenlerix.libraries.alertingprofile.model.ProfileDeclarationVocalModel
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService

data class DeclarationVocalModelImpl(
    val vocalModel: ProfileDeclarationVocalModel,
    private val languageService: LanguageService,
    private val localeService: LocaleService
) : DeclarationVocal {
    /**
     * Looks up with the current language and country first. If that fails, the fallback lambda
     * retries with the default language and country, and then yields an empty string.
     */
    override val article: String? get() {
        return vocalModel.article.mapLanguageKeyOrElse(languageService.current, languageService.countryCode) {
            vocalModel.article.mapLanguageKeyOrElse(languageService.default, languageService.defaultCountryCode) {
                ""
            }
        }
    }

    /**
     * Uses the same two-step lookup as article, applied to the understandings map.
     */
    override val understandings: String? get() {
        return vocalModel.understandings.mapLanguageKeyOrElse(languageService.current, languageService.countryCode) {
            vocalModel.understandings.mapLanguageKeyOrElse(languageService.default, languageService.defaultCountryCode) {
                ""
            }
        }
    }

    /**
     * Uses the same two-step lookup as article, applied to the vocalization map.
     */
    override val vocalization: String? get() {
        return vocalModel.vocalization.mapLanguageKeyOrElse(languageService.current, languageService.countryCode) {
            vocalModel.vocalization.mapLanguageKeyOrElse(languageService.default, languageService.defaultCountryCode) {
                ""
            }
        }
    }

    override val id: String get() = vocalModel.id
}
