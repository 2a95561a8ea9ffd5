/*
 * Carries a profile's audio settings (beep sounds, voice announcement texts, overspeed behaviour)
 * as a kotlinx.serialization data class that fills every ProfileAudioModel property straight from
 * its constructor.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.BeepPoliticy
import com.fenlerix.libraries.alertingprofile.OverspeedType
import com.fenlerix.libraries.alertingprofile.model.ProfileAudioModel
import kotlinx.serialization.Serializable

/**
 * The constructor parameter names become the serialized keys, so renaming one changes the stored
 * format. No parameter has a default, so decoding fails if any key is missing.
 */
@Serializable
data class ProfileAudioModelSerializable(
    override val _play_speedlimit_change: Boolean,
    override val _play_voice_announce: Boolean,
    override val _voice_announce: Map<String, String>,
    override val _start_beep: String,
    override val _quarter_beep: String,
    override val _overspeed_beep: String,
    override val _overspeed_type: OverspeedType,
    override val _quarter_beep_policy: BeepPoliticy,
    override val _play_speedlimit_voice_announce: Boolean,
    override val _overspeed_flash: Boolean,
    override val _overspeed_voice_announce: Map<String, String>
) : ProfileAudioModel
