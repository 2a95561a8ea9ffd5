package com.fenlerix.android.service.alertingprofile.confirmation

import com.fenlerix.coyote.services.alertingprofile.ColorResolver
import com.fenlerix.coyote.services.alertingprofile.confirmation.ConfirmationProfile
import com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour
import com.fenlerix.coyote.services.confirmation.VocalConfirmationProfile

class FallbackConfirmationProfile(colorResolver: ColorResolver, private val alertEventTypeId: Int) : ConfirmationProfile {
    override val iconUrl: String
        get() = ""
    override val title: String
        get() = ""
    override val interruptBehavior: InterruptConfirmationBehaviour
        get() = InterruptConfirmationBehaviour.NO_INTERRUPTION

    init {
        colorResolver.resolveColor("#ff8b3f")
    }

    override val questionLabel: String
        get() = ""
    /**
     * A new anonymous VocalConfirmationProfile is built on each call, and its question is always
     * empty.
     */
    override fun getVocalConfirmation(): VocalConfirmationProfile = object: VocalConfirmationProfile {
            override fun getQuestion(): String = ""
        }

    override val isVocalConfirmationEnabled: Boolean
        get() = false

    override val id: Int
        get() = alertEventTypeId
}
