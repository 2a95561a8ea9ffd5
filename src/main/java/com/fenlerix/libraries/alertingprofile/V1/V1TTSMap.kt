/*
 * For a TTS resource, builds a new map from language-region tag to spoken text. Tags outside the
 * ten listed read as null from get.
 */
package com.fenlerix.libraries.alertingprofile.V1

val V1TTS = { res: V1TTSResources ->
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
