/*
 * Maps VoiceAnnounceData to a VoiceAnnounceFacade, creating a new
 * SpeedAndDistanceVoiceAnnounceFacade on each call.
 */
package com.fenlerix.android.service.alertingprofile.audio

import com.fenlerix.coyote.services.alertingprofile.audio.VoiceAnnounceData
import com.fenlerix.libraries.common.facade.VoiceAnnounceFacade

class VoiceAnnounceFacadeMapper {
    companion object {
        fun mapFromDistanceAndSpeed(voiceAnnounceData: VoiceAnnounceData) : VoiceAnnounceFacade {
            return SpeedAndDistanceVoiceAnnounceFacade(voiceAnnounceData)
        }
    }
}
