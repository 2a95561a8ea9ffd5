/*
 * Provides the VoicePlayer as a GuidanceSoundPlayer combining two players resolved from the
 * container.
 */
package com.fenlerix.android.mobile.app

import app.voice.VoicePlayer
import com.fenlerix.sound.GuidanceSoundPlayer
import org.koin.core.definition.Definition

val GuidanceSoundPlayerDefinition: Definition<VoicePlayer> = {
    GuidanceSoundPlayer(
        get(), // PriorityPlayer
        get() // BeepPlayer
    )
}
