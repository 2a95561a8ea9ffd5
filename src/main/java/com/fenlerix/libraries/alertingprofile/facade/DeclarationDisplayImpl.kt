/*
 * Wraps a profile display model as a DeclarationDisplayMutable whose labels resolve against the
 * active language and whose declarability depends on the device country. Each property is copied
 * once into a writable backing var, and the read-only getters serve these vars. Because of this,
 * later edits take effect without touching the model. Label lookups are recomputed on every read,
 * so a language change shows up on the next access.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.DeclarationDisplayType
import com.fenlerix.libraries.alertingprofile.language.mapLanguageKeyOrElse
import com.fenlerix.libraries.alertingprofile.model.ProfileDeclarationDisplayModel
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService

/**
 * Being a data class, equals, hashCode and copy use only the three constructor values, so two
 * instances with the same model compare equal even if their backing vars were changed differently.
 */
data class DeclarationDisplayImpl(
    val model: ProfileDeclarationDisplayModel,
    private val languageService: LanguageService,
    private val localeService: LocaleService
) : DeclarationDisplayMutable {

    /**
     * Seeded from the model only at construction; reassigning any of these vars changes what the
     * getters return but leaves model itself untouched.
     */
    override var _direction: DeclarationDisplayType.Direction = model._direction
    override var _labels: Map<String, String> = model._labels
    override var _shortLabel: Map<String, String> = model._labels_short
    override var _iconUrl: String = model._icon_url
    override var _weight: Float = model._weight
    override var _validationType: DeclarationDisplayType.Validation = model._validation_type
    override var _validationLabel: Map<String, String> = model._validation_labels
    override var _isDeclarableForThisCountry: List<String> = model._country_codes

    /**
     * Tries the current language and country first, and its fallback lambda retries with the
     * default language and country before finally giving an empty string.
     */
    override val label: String? get() = _labels.mapLanguageKeyOrElse(languageService.current, languageService.countryCode) { _labels.mapLanguageKeyOrElse(languageService.default, languageService.defaultCountryCode) { "" } }
    override val shortLabel: String? get() = _shortLabel.mapLanguageKeyOrElse(languageService.current, languageService.countryCode) { _shortLabel.mapLanguageKeyOrElse(languageService.default, languageService.defaultCountryCode) { "" } }
    override val validationLabel: String get() = _validationLabel.mapLanguageKeyOrElse(languageService.current, languageService.countryCode) { _validationLabel.mapLanguageKeyOrElse(languageService.default, languageService.defaultCountryCode) { "" } }
    override val direction: DeclarationDisplayType.Direction get() = _direction
    override val iconUrl: String get() = _iconUrl
    override val validationType: DeclarationDisplayType.Validation get() = _validationType
    override val weight: Float get() = _weight
    /**
     * Uses the LocaleService country, not the LanguageService one used for labels; for example, a
     * list of "FR" and "BE" with locale "BE" gives true, and an empty list always gives false.
     */
    override val isDeclarable: Boolean get() = _isDeclarableForThisCountry.contains(localeService.countryCode)

}
