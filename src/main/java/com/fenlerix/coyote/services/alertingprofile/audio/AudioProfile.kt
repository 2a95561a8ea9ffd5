/*
 * Describes an audio alert profile as read-only values and queries. Callers read its beep strings,
 * beep policy and overspeed type, and ask whether to play a speed-limit change or flash on
 * overspeed. Spoken text is built by passing a VoiceAnnounceData to one of the two text methods.
 */
package com.fenlerix.coyote.services.alertingprofile.audio

import com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy
import com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType

interface AudioProfile {
    val id: Int
    val overspeedType: OverspeedType
    val shouldPlayVoiceAnnounce: Boolean
    val quarterBeep: String
    val quarterBeepPolicy: BeepPolicy
    val startBeep: String
    val overspeedBeep: String
    val userRestitutionId: Int
    fun shouldPlaySpeedLimitChange(): Boolean
    fun shouldOverspeedFlash(): Boolean
    fun getSpeedLimitVoiceText(data: VoiceAnnounceData): String
    fun getWarningVoiceText(data: VoiceAnnounceData): String
}
