/*
 * Turns the V1 declaration profile list into user event types and folds entries that share a type
 * and subtype into one. convert walks profil_declaration in order. Each entry either creates a new
 * mutable user event type holding one display built by the factory, or widens the direction of the
 * existing one. Results build up in a private list that convert returns directly, so a second call
 * reprocesses the entries against the same list.
 */
package com.fenlerix.libraries.alertingprofile.V1

import com.fenlerix.libraries.alertingprofile.DeclarationDisplayType
import com.fenlerix.libraries.alertingprofile.UserEventType
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileDeclarationModelFactoryV1
import com.fenlerix.libraries.alertingprofile.V1.model.DeclarationsProfilModelV1
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileDeclarationDisplayModelV1
import com.fenlerix.libraries.alertingprofile.facade.DeclarationDisplayImpl
import com.fenlerix.libraries.alertingprofile.facade.DeclarationDisplayMutable
import com.fenlerix.libraries.alertingprofile.facade.UserEventTypeMutable
import com.fenlerix.libraries.alertingprofile.facade.UserEventTypeMutableImpl
import com.fenlerix.libraries.alertingprofile.logW
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService

/**
 * Converts the V1 declaration profiles into a List<UserEventType>
 */
class UserEventTypeConverterV1(private val profilsV1: DeclarationsProfilModelV1,
                               private val profileDeclarationFactoyV1: ProfileDeclarationModelFactoryV1,
                               private val languageService: LanguageService,
                               private val localeService: LocaleService) {

    /**
     * Accumulator that serves both the id lookups and the return value of convert.
     */
    private val declarationProfilList = mutableListOf<UserEventTypeMutable>()

    /**
     * The merge key is the pair (_alert_type, _alert_stype) passed through DeclarationId.fromV1,
     * so a repeated pair never adds a second item.
     */
    private fun convertProfileDeclaration(v: ProfileDeclarationDisplayModelV1) {
        val userEventType = getUserEventType(v._alert_type, v._alert_stype)
        if( userEventType == null) {
            createUserEventType(v)
        }
        else {
            updateUserEventType(v,userEventType)
        }
    }

    private fun createUserEventType(v: ProfileDeclarationDisplayModelV1) {
        // The new type starts with exactly one display and a null third argument.
        // updateUserEventType later relies on that display sitting at index 0.
        val declarationDisplayImpl = DeclarationDisplayImpl(profileDeclarationFactoyV1.create(v),
            languageService,
            localeService)

        val userEventTypeMutableImpl = UserEventTypeMutableImpl(
            DeclarationId.fromV1(v._alert_type,v._alert_stype),
            mutableListOf<DeclarationDisplayMutable>(declarationDisplayImpl),
            null
        )
        declarationProfilList.add(userEventTypeMutableImpl)
    }

    private fun getUserEventType(type: Int, stype: Int): UserEventTypeMutable? = getUserEventType(DeclarationId.fromV1(type,stype))

    private fun updateUserEventType(v: ProfileDeclarationDisplayModelV1,userEventType: UserEventTypeMutable) {
        // Only the first display is adjusted. If the list is empty, a warning is logged and the
        // entry is dropped.
        val declarationDisplay = userEventType._declarationDisplayList.getOrNull(0)
        if( declarationDisplay == null )
        {
            logW("UserEventTypeConverterV1.updateUserEventType ERROR no declaration display")
            return
        }
        // A same-direction duplicate, or an existing BOTH, leaves the direction unchanged.
        if( declarationDisplay._direction == DeclarationDisplayType.Direction.MY_WAY && v._is_on_user_direction == false)
        {
            // Le profil existe pour la direction
            // Une direction opposée s'ajoute :)
            declarationDisplay._direction = DeclarationDisplayType.Direction.BOTH
        }
        else if( declarationDisplay._direction == DeclarationDisplayType.Direction.OPPOSITE_WAY && v._is_on_user_direction == true)
        {
            // Le profil existe pour la direction opposée
            // maintenant, la même direction s'ajoute, donc les deux...
            declarationDisplay._direction = DeclarationDisplayType.Direction.BOTH
        }

    }

    fun convert(): List<UserEventType> {
        profilsV1.profil_declaration.forEach {
            convertProfileDeclaration(it)
        }

        return declarationProfilList
    }

    /**
     * Linear search where the first match wins. Because creation only happens when no match
     * exists, ids stay unique in the list.
     */
    private fun getUserEventType(id: Int): UserEventTypeMutable? {
        return declarationProfilList.firstOrNull { it.id == id }
    }

}
