/*
 * For a confirmation-question resource, builds a new map from language-region tag to question text
 * on every call, covering ten locales. Any other tag reads as null.
 */
package com.fenlerix.libraries.alertingprofile.V1

val V1ConfirmationQuestion = { res: V1ConfirmationQuestionResources ->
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
