package com.fenlerix.speechrecognition.receiver;

/**
 * Specialized service to handle sound alterations during speech recognition.
 */
public interface SpeechRecognitionSoundService {
    /**
     * Listener for alterations of momentary sounds.
     */
    interface SpeechRecognitionSoundServiceListener {
    }
}
