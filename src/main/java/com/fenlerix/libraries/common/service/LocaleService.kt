/*
 * Exposes a single read-only country code string.
 */
package com.fenlerix.libraries.common.service

interface LocaleService {
    val countryCode: String
}
