/*
 * Binds SoundPlayerFactory to MediaSoundPlayerFactory, built from two dependencies the container
 * resolves by type.
 */
package com.fenlerix.android.mobile.app

import app.audio.players.MediaSoundPlayerFactory
import app.audio.players.SoundPlayerFactory
import org.koin.core.definition.Definition

val SoundPlayerFactoryDefinition: Definition<SoundPlayerFactory> = {
    MediaSoundPlayerFactory(get(), get())
}
