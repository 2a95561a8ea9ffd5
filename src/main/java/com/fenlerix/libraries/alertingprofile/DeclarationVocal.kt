/*
 * Vocal data for a declaration: id, vocalization, article and understandings.
 */
package com.fenlerix.libraries.alertingprofile

interface DeclarationVocal {
    val id: String
    val vocalization: String?
    val article: String?
    val understandings: String?
}
