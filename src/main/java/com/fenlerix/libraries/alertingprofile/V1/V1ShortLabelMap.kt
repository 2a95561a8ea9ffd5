/*
 * Short-label counterpart of V1Label: builds a new map from language-region tag to text for a
 * label resource, over the same ten locales.
 */
package com.fenlerix.libraries.alertingprofile.V1

val V1ShortLabel = { res: V1LabelResources ->
    mapOf (
            "it-IT" to "",
            "ca-CA" to "",
            "de-DE" to "",
            "fr-FR" to "",
            "es-ES" to "",
            "en-GB" to "",
            "pl-PL" to "",
            "pt-PT" to "",
            "nl-BE" to "",
            "nl-NL" to ""
    )
}
