package com.fenlerix.androidCommons.services.tts;

/**
 * Callback for text to speech service initialization
 */
public interface TextToSpeechInitialization<T> {
}
