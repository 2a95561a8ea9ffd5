/*
 * Provides a placeholder VocalDeclarationProfile whose understandings are always an empty string.
 */
package com.fenlerix.android.icoyote.services.declaration

import com.fenlerix.coyote.services.declaration.VocalDeclarationProfile

class DummyVocalDeclarationProfile : VocalDeclarationProfile {
    override fun getUnderstandings(): String {
        return ""
    }
}
