/*
 * Exposes current and default language strings, each alongside a country code.
 */
package com.fenlerix.libraries.common.service

interface LanguageService {
    val current: String
    val default: String
    val countryCode: String
    val defaultCountryCode: String
}
