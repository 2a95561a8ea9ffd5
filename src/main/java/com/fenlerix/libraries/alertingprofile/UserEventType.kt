/*
 * A user event type: its id plus optional display and vocal declarations.
 */
package com.fenlerix.libraries.alertingprofile

interface UserEventType {

    fun getDeclarationDisplay(userRestitutioId : Int) : DeclarationDisplay?

    val vocalDeclaration: DeclarationVocal?

    val id: Int
}
