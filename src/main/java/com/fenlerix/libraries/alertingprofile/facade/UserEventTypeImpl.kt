/*
 * Bundles an event id with its list of declaration displays and an optional vocal declaration. The
 * companion factory builds this bundle from a UserEventModel, wrapping each display model in
 * DeclarationDisplayImpl, and callers pick a display by its list position.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.DeclarationDisplay
import com.fenlerix.libraries.alertingprofile.DeclarationVocal
import com.fenlerix.libraries.alertingprofile.UserEventType
import com.fenlerix.libraries.alertingprofile.model.UserEventModel
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService

data class UserEventTypeImpl (
    val _id: Int,
    val _declarationDisplayList: List<DeclarationDisplay>,
    var _declarationVocal: DeclarationVocal?) : UserEventType {

    override val id: Int
        get() = _id

    override val vocalDeclaration: DeclarationVocal? get() = _declarationVocal

    /**
     * The argument is treated as a list index, so a negative or too-large value returns null
     * instead of throwing; with two displays, index 2 gives null.
     */
    override fun getDeclarationDisplay(userRestitutioId: Int): DeclarationDisplay? {
        return _declarationDisplayList.getOrNull(userRestitutioId)
    }

    companion object {
        /**
         * Keeps the model's display order, so index i maps to the i-th entry of
         * declaration_display. The vocal declaration always starts as null here and can only be
         * set later through the var.
         */
        fun fromModel(model: UserEventModel, languageService: LanguageService, localeService: LocaleService): UserEventType {
            return UserEventTypeImpl(
                _id = model.id,
                _declarationDisplayList = model.declaration_display.map { displayModel ->
                    DeclarationDisplayImpl(displayModel, languageService, localeService)
                },
                _declarationVocal = null
            )
        }
    }
}
