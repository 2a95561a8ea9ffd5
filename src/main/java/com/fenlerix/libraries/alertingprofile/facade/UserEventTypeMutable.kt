/*
 * Declares a user event type whose vocal declaration can be reassigned after creation, while its
 * id and display list stay read-only.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.DeclarationVocal
import com.fenlerix.libraries.alertingprofile.UserEventType

/**
 * Interface pour le type de déclaration utilisateur.
 */
interface UserEventTypeMutable : UserEventType {
    var _declarationVocal: DeclarationVocal?
    val _id: Int
    val _declarationDisplayList: List<DeclarationDisplayMutable>

}
