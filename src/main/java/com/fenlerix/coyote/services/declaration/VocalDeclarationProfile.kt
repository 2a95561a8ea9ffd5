/*
 * Supplies the understandings as a single String through getUnderstandings.
 */
package com.fenlerix.coyote.services.declaration

interface VocalDeclarationProfile {
    fun getUnderstandings() : String
}
