/*
 * Audio behavior for a WelraLor alert: voice announcements, beep sounds and their policy,
 * overspeed type and flashing.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.common.facade.VoiceAnnounceFacade

interface WelraLorProfile {
    fun shouldPlayVoiceAnnoucement(): Boolean

    /**
     * The announcement text is produced with the VoiceAnnounceFacade supplied by the caller.
     */
    fun getVoiceAnnounce(voiceService: VoiceAnnounceFacade): String

    val startBeep: String

    val overspeedBeep: String

    val quarterBeep: String

    /**
     * Parsed with BeepPoliticy.from, which maps unknown ordinals to NONE.
     */
    val quarterBeepPolicy: BeepPoliticy

    val overspeedType: OverspeedType

    fun shouldPlaySpeedLimitVoiceAnnoucement(): Boolean

    fun getSpeedLimitChangeVoiceAnnounce(voiceService: VoiceAnnounceFacade):  String

    fun shouldPlaySpeedLimitChange(): Boolean

    fun shouldOverspeedFlash(): Boolean

}
