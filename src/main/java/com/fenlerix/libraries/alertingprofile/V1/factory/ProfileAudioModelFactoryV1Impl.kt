/*
 * Builds a ProfileAudioModel from a V1 audio record and lets an A/B testing profile override
 * single settings. The alert type and subtype pick both a PoiV1 and any A/B profile from the
 * repository. Each overridable field takes the A/B value when that profile exists and the field is
 * non-null, and otherwise takes the record's value. Sound keys, beep policy and overspeed type are
 * then turned into their typed forms, and the announcement maps come from the POI.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.BeepPoliticy
import com.fenlerix.libraries.alertingprofile.OverspeedType
import com.fenlerix.libraries.alertingprofile.ProfileAudioModelDefault
import com.fenlerix.libraries.alertingprofile.V1.PoiV1
import com.fenlerix.libraries.alertingprofile.V1.SoundKeyV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileAudioModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.repository.ABTestingProfileRepository
import com.fenlerix.libraries.alertingprofile.V1.append
import com.fenlerix.libraries.alertingprofile.V1.replace
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileAudioModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileAudioModel

/**
 * The repository is queried on each create call, and nothing is cached in this class.
 */
class ProfileAudioModelFactoryV1Impl(private val abTestingProfileRepository: ABTestingProfileRepository<ABTestingProfileAudioModelV1>) : ProfileAudioModelFactoryV1 {

    override fun create(model: ProfileAudioModelV1): ProfileAudioModel {

        val poi = PoiV1.from(model._alert_type, model._alert_stype)
        // This is null when no A/B profile exists for the type and subtype, and the ?: chains
        // below then fall back field by field to the V1 record.
        val abTestingModelV1 = abTestingProfileRepository.getABTestingProfile(model._alert_type, model._alert_stype)

        val playSpeedLimitChange = abTestingModelV1?._play_speedlimit_change ?: model._play_speedlimit_change
        val playVoiceAnnounce = abTestingModelV1?._play_voice_announce ?: model._play_voice_announce
        val startBeep = SoundKeyV1.from(abTestingModelV1?._start_beep ?: model._start_beep)
        val overSpeedBeep = SoundKeyV1.from(abTestingModelV1?._overspeed_beep ?: model._overspeed_beep)
        val quarterBeep = SoundKeyV1.from(abTestingModelV1?._quarter_beep ?: model._quarter_beep)
        // JUMP is passed to from as the fallback policy, as NORMAL is for the overspeed type
        // below.
        val beepPolicy = BeepPoliticy.from(abTestingModelV1?._quarter_beep_politic ?: model._quarter_beep_politic, BeepPoliticy.JUMP)
        val overspeedType = OverspeedType.from(abTestingModelV1?._overspeed_type ?: model._overspeed_type, OverspeedType.NORMAL)
        // Popup interaction mutes audio exactly when voice announcements are on. Muting on calls
        // is fixed to true whatever the inputs are.
        val muteOnPopupInteraction = playVoiceAnnounce
        val muteOnCall = true

        // With voice off the map is empty. With voice on, the POI announcement map goes through
        // replace(1, poi.labels()). When speed-limit-change playback is also on, the speed-limit
        // announcement is appended as well, with the "[SPEED_START], " argument.
        val speedLimiterExceededAnnouncements = if (playVoiceAnnounce) {
            // This resolves the same way as playSpeedLimitChange above.
            if ((abTestingModelV1?._play_speedlimit_change ?: model._play_speedlimit_change)
                ) {
                poi.ttsVoiceAnnounce().replace(1, poi.labels()).append(poi.ttsSpeedLimitVoiceAnnounce(), "[SPEED_START], ")
            } else {
                poi.ttsVoiceAnnounce().replace(1, poi.labels())
            }
        } else {
            mapOf<String, String>()
        }


        // Unlike the exceeded announcements, this map is always taken from the POI, whatever the
        // voice and speed-limit flags are.
        val speedLimiterknownForcedAnnouncements = poi.ttsSpeedLimitVoiceAnnounce()

        return ProfileAudioModelDefault(
            playSpeedLimitChange,
            playVoiceAnnounce,
            speedLimiterExceededAnnouncements,
            startBeep,
            quarterBeep,
            overSpeedBeep,
            overspeedType,
            beepPolicy,
            muteOnPopupInteraction,
            muteOnCall,
            speedLimiterknownForcedAnnouncements
        )
    }
}
