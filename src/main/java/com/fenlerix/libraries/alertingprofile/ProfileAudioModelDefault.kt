/*
 * Immutable ProfileAudioModel implementation in which every property has a default, so a bare
 * ProfileAudioModelDefault() turns all flags off, leaves the sounds and announcement maps empty,
 * and uses the AUTO overspeed type with the JUMP quarter-beep policy.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.model.ProfileAudioModel

data class ProfileAudioModelDefault(
    override val _play_speedlimit_change: Boolean = false,
    override val _play_voice_announce: Boolean = false ,
    override val _voice_announce: Map<String, String> = emptyMap(),
    override val _start_beep: String = "",
    override val _quarter_beep: String = "",
    override val _overspeed_beep: String  = "",
    override val _overspeed_type: OverspeedType = OverspeedType.AUTO,
    override val _quarter_beep_policy: BeepPoliticy = BeepPoliticy.JUMP,
    override val _play_speedlimit_voice_announce: Boolean = false ,
    override val _overspeed_flash: Boolean = false,
    override val _overspeed_voice_announce: Map<String, String> = emptyMap()
) : ProfileAudioModel
