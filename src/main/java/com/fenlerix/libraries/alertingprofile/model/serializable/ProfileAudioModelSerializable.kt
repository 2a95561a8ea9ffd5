package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.BeepPoliticy
import com.fenlerix.libraries.alertingprofile.OverspeedType
import com.fenlerix.libraries.alertingprofile.model.ProfileAudioModel
import kotlinx.serialization.Serializable

/**
 * Constructor property names are the serialized keys, so renaming one changes the expected format.
 * No parameter has a default, so input lacking any key fails to decode. The enum fields are
 * encoded by constant name by default.
 */
@Serializable
data class ProfileAudioModelSerializable(
    private val _play_speedlimit_change: Boolean,
    private val _play_voice_announce: Boolean,
    private val _voice_announce: Map<String, String>,
    private val _start_beep: String,
    private val _quarter_beep: String,
    private val _overspeed_beep: String,
    private val _overspeed_type: OverspeedType,
    private val _quarter_beep_policy: BeepPoliticy,
    private val _play_speedlimit_voice_announce: Boolean,
    private val _overspeed_flash: Boolean,
    private val _overspeed_voice_announce: Map<String, String>
) : ProfileAudioModel {

    /**
     * The private fields are exposed only through these ProfileAudioModel overrides.
     */
    override fun get_play_speedlimit_change(): Boolean = _play_speedlimit_change

    override fun get_play_voice_announce(): Boolean = _play_voice_announce

    override fun get_voice_announce(): Map<String, String> = _voice_announce

    override fun get_start_beep(): String = _start_beep

    override fun get_quarter_beep(): String = _quarter_beep

    override fun get_overspeed_beep(): String = _overspeed_beep

    override fun get_overspeed_type(): OverspeedType = _overspeed_type

    override fun get_quarter_beep_policy(): BeepPoliticy = _quarter_beep_policy

    override fun get_play_speedlimit_voice_announce(): Boolean = _play_speedlimit_voice_announce

    override fun get_overspeed_flash(): Boolean = _overspeed_flash

    override fun get_overspeed_voice_announce(): Map<String, String> =_overspeed_voice_announce


}
