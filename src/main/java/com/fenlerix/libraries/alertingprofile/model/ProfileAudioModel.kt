/*
 * Lists the sound settings of an alert profile: whether voice announcements play, announcement
 * texts keyed by locale string, speed limit announcements, and the beep, type and flash settings
 * for overspeed, start and quarter events.
 */
package com.fenlerix.libraries.alertingprofile.model

import com.fenlerix.libraries.alertingprofile.BeepPoliticy
import com.fenlerix.libraries.alertingprofile.OverspeedType

interface ProfileAudioModel {
    val _play_voice_announce : Boolean
    val _voice_announce : Map<String, String>
    val _play_speedlimit_voice_announce : Boolean
    val _play_speedlimit_change : Boolean
    val _overspeed_voice_announce : Map<String, String>
    val _overspeed_beep : String
    val _overspeed_type : OverspeedType
    val _overspeed_flash : Boolean
    val _start_beep : String
    val _quarter_beep : String
    val _quarter_beep_policy : BeepPoliticy
}
