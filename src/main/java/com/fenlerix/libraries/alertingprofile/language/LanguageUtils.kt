/*
 * Picks one label from a map keyed by locale strings, matching on language first and using the
 * country code only to choose among several matches.
 */
package com.fenlerix.libraries.alertingprofile.language

fun mapLanguageKey(panelLabels: Map<String, String>, language: String, countryCode: String): String? {
    if (language.isEmpty()) {
        return null
    }

    // This is a substring match on the lowercased language, so language FR matches keys fr_FR and
    // fr_BE; the keys themselves are not lowercased.
    val i = panelLabels.filterKeys { it.contains(language.lowercase()) }

    when(i.size) {
        1 -> return i.values.first()
        0 -> return null
    }

    // Several labels match the language: prefer the one for the country
    val i2 = i.filterKeys { it.endsWith(countryCode) }

    // With keys fr_FR and fr_BE and country BE, fr_BE wins; if no key ends with the country, the
    // first language match in map order wins.
    when(i2.size) {
        0 -> return i.values.first()
        1 -> return i2.values.first()
    }

    return i2.values.first()
}

fun Map<String, String>.mapLanguageKeyOrElse(
    language: String,
    countryCode: String,
    defaultValue : () -> String
) : String {
    return mapLanguageKey(this, language, countryCode) ?: defaultValue()
}
