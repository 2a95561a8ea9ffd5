/*
 * Passes a DeclarationVocal's understandings string through the VocalDeclarationProfile interface.
 * There is no null check, so a null vocal throws on the first call.
 */
package com.fenlerix.android.model;

import com.fenlerix.libraries.alertingprofile.DeclarationVocal;

import com.fenlerix.coyote.services.declaration.VocalDeclarationProfile;

public final class DeclarationUnderstandingAdapter implements VocalDeclarationProfile {

    private final DeclarationVocal vocal;

    public DeclarationUnderstandingAdapter(DeclarationVocal vocal) {
            this.vocal = vocal;
    }

    @Override
    public String getUnderstandings() {
        return vocal.getUnderstandings();
    }


}
