package com.fenlerix.libraries.alertingprofile

interface UserEventType {

    /**
     * A null result means no display declaration exists for that id.
     */
    fun getDeclarationDisplay(userRestitutioId : Int) : DeclarationDisplay?

    fun getVocalDeclaration() : DeclarationVocal?

    fun getId() : Int
}
