package com.fenlerix.android.model

import com.fenlerix.coyote.services.declaration.VocalDeclarationProfile
import com.fenlerix.libraries.alertingprofile.DeclarationVocal

/**
 * Adapts DeclarationVocal to VocalDeclarationProfile by returning its understandings unchanged
 * (absent ones as an empty text).
 */
class VocalDeclarationProfileWrapper(private val declarationVocal : DeclarationVocal) : VocalDeclarationProfile {

    override fun getUnderstandings(): String {
        return declarationVocal.understandings.orEmpty()
    }

}
