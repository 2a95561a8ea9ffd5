/*
 * Names a SoundEngine subtype for speech, with no methods of its own.
 */
package com.fenlerix.audio.services;

public interface TextToSpeechEngine extends SoundEngine {
}
