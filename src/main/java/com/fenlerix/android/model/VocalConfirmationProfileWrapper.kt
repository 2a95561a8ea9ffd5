/*
 * Adapts a nullable ConfirmationVocalProfile. A null profile or a null question gives an empty
 * question.
 */
package com.fenlerix.android.model

import com.fenlerix.coyote.services.confirmation.VocalConfirmationProfile
import com.fenlerix.libraries.alertingprofile.ConfirmationVocalProfile

class VocalConfirmationProfileWrapper(private val profile: ConfirmationVocalProfile?) : VocalConfirmationProfile {

    override fun getQuestion(): String {
        return profile?.question ?: ""
    }

}
