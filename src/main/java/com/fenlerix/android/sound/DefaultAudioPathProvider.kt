package com.fenlerix.android.sound

import com.fenlerix.audio.provider.AudioPathProvider

/**
 * AudioPathProvider giving the player the path of an audio file.
 *
 * @param audioPath : path of the audio file.
 */
class DefaultAudioPathProvider(override val audioPath: String) :
    AudioPathProvider
