/*
 * Builds a new map from language-region tag to validation label text. It lists eight locales,
 * leaving out nl-BE and nl-NL, so those two read as null.
 */
package com.fenlerix.libraries.alertingprofile.V1

val V1ValidationLabel = { res: V1ValidationLabelResources ->
    mapOf (
            "it-IT" to "",
            "ca-CA" to "",
            "de-DE" to "",
            "fr-FR" to "",
            "es-ES" to "",
            "en-GB" to "",
            "pl-PL" to "",
            "pt-PT" to ""
    )
}
