/*
 * Silent AudioProfile: every sound name and voice text is empty, both policies are NONE and every
 * flag is false. Its constructor takes the alert type then the restitution id, the same order the
 * repository passes to its fallback function.
 */
package com.fenlerix.android.service.alertingprofile.audio

import com.fenlerix.coyote.services.alertingprofile.audio.AudioProfile
import com.fenlerix.coyote.services.alertingprofile.audio.VoiceAnnounceData
import com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy
import com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType

class FallbackAudioProfile(private val alertType: Int,override val userRestitutionId: Int) : AudioProfile {
    override fun getSpeedLimitVoiceText(voiceAnnounceData: VoiceAnnounceData): String = ""

    override val overspeedBeep = ""

    override val overspeedType = OverspeedType.NONE

    override val quarterBeep = ""

    override val quarterBeepPolicy = BeepPolicy.NONE

    override val startBeep = ""

    override fun shouldOverspeedFlash() = false

    override val shouldPlayVoiceAnnounce = false

    override fun shouldPlaySpeedLimitChange(): Boolean = false

    override fun getWarningVoiceText(voiceAnnounceData: VoiceAnnounceData): String = ""

    /**
     * Returns the alert type given at construction.
     */
    override val id get() = alertType
}
