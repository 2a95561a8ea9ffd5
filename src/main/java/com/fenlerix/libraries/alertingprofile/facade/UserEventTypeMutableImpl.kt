/*
 * Data class implementing the mutable user event type; the read-only getters return the
 * underscored constructor properties.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.DeclarationDisplay
import com.fenlerix.libraries.alertingprofile.DeclarationVocal

/**
 * Equality, hash code and copy cover all three properties, so equality changes when the vocal
 * declaration is reassigned.
 */
data class UserEventTypeMutableImpl(
        override val _id: Int,
        override val _declarationDisplayList: List<DeclarationDisplayMutable>,
        override var _declarationVocal: DeclarationVocal?
    ) : UserEventTypeMutable {

    /**
     * Treats the argument as a list index: getOrNull returns null when it is negative or not below
     * the list size, e.g. 2 on a two-item list.
     */
    override fun getDeclarationDisplay(userRestitutioId: Int) : DeclarationDisplay? {
        return _declarationDisplayList.getOrNull(userRestitutioId)
    }

    // on surcharge les getters non implémentés par les variables mutables.
    override val id: Int
        get() = _id

    override val vocalDeclaration: DeclarationVocal?
        get() = _declarationVocal

}
