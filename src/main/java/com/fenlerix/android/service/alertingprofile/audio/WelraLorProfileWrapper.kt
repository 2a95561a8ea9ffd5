/*
 * Exposes a library WelraLorProfile through the AudioProfile interface for one alert event type
 * and user restitution pair. Both voice texts hand the data to VoiceAnnounceFacadeMapper and pass
 * the resulting facade to the library profile, which builds the text.
 */
package com.fenlerix.android.service.alertingprofile.audio

import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper
import com.fenlerix.coyote.services.alertingprofile.audio.AudioProfile
import com.fenlerix.coyote.services.alertingprofile.audio.VoiceAnnounceData
import com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy
import com.fenlerix.libraries.alertingprofile.WelraLorProfile

/**
 * Adapts a library WelraLorProfile to AudioProfile. Sounds, beep policy and overspeed type are
 * read once at construction; the flags and voice texts are read on each call.
 */
class WelraLorProfileWrapper(private val welraLorProfile: WelraLorProfile,
                               override val userRestitutionId: Int,
                               private val alertEventTypeId: Int) : AudioProfile{

    // Sound references carry a "sound_key://" scheme prefix that is stripped here
    override val overspeedBeep = welraLorProfile.overspeedBeep.replace("sound_key://","")
    override val quarterBeep = welraLorProfile.quarterBeep.replace("sound_key://","")
    /**
     * getValue throws when the library policy has no entry in the map, so the constructor fails
     * for unmapped values.
     */
    override val quarterBeepPolicy : BeepPolicy = ProfileWrapperHelper.beepPolicies.getValue(welraLorProfile.quarterBeepPolicy)
    override val startBeep = welraLorProfile.startBeep.replace("sound_key://","")
    override fun shouldOverspeedFlash(): Boolean {
        return welraLorProfile.shouldOverspeedFlash()
    }

    override fun shouldPlaySpeedLimitChange(): Boolean {
        return welraLorProfile.shouldPlaySpeedLimitChange()
    }

    /**
     * Same lookup as the beep policy: an unmapped overspeed type makes construction throw.
     */
    override val overspeedType = ProfileWrapperHelper.overspeedTypes.getValue(welraLorProfile.overspeedType)

    /**
     * Returns the alert event type id, not the restitution id.
     */
    override val id: Int get() = alertEventTypeId

    /**
     * Speed limit text comes from the library's getVoiceAnnounce, while warning text below comes
     * from getSpeedLimitChangeVoiceAnnounce.
     */
    override fun getSpeedLimitVoiceText(voiceAnnounceData: VoiceAnnounceData): String
     = welraLorProfile.getVoiceAnnounce(
            VoiceAnnounceFacadeMapper.mapFromDistanceAndSpeed(voiceAnnounceData))

    /**
     * Read from the library profile on each access rather than cached.
     */
    override val shouldPlayVoiceAnnounce: Boolean
        get() = welraLorProfile.shouldPlayVoiceAnnoucement()

    override fun getWarningVoiceText(voiceAnnounceData: VoiceAnnounceData): String
            = welraLorProfile.getSpeedLimitChangeVoiceAnnounce(
            VoiceAnnounceFacadeMapper.mapFromDistanceAndSpeed(voiceAnnounceData))

    /**
     * Calls the live flags, so the output shows their current values, plus one flag read straight
     * from the library profile with no AudioProfile member of its own.
     */
    override fun toString(): String {
        return "AudioProfile\n" +
                "(\n" +
                "\toverspeedBeep:$overspeedBeep\n" +
                "\toverspeedType:$overspeedType\n" +
                "\tquarterBeep:$quarterBeep\n" +
                "\tquarterBeepPolicy:$quarterBeepPolicy\n" +
                "\tstartBeep:$startBeep\n" +
                "\tshouldOverspeedFlash:${shouldOverspeedFlash()}\n" +
                "\tshouldPlaySpeedLimitChange:${shouldPlaySpeedLimitChange()}\n" +
                "\tshouldPlaySpeedLimitVoiceAnnouncement:${welraLorProfile.shouldPlaySpeedLimitVoiceAnnoucement()}\n" +
                "\tshouldPlayVoiceAnnouncement:${shouldPlayVoiceAnnounce}\n" +
                ")"
    }
}
