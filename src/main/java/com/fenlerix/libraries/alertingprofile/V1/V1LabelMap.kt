/*
 * For a label resource, builds a new map from language-region tag to label text over ten locales.
 * Tags not listed read as null.
 */
package com.fenlerix.libraries.alertingprofile.V1

val V1Label = { res: V1LabelResources ->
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
