/*
 * Pairs a caller-given value with the fixed tracking property name "voice_guidance_setting";
 * equality stays by identity.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackProperty

class VoiceGuidanceSettingTrackProperty (override val value: String) : TrackProperty {

    override val name: String = "voice_guidance_setting"

    companion object
}
