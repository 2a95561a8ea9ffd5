package com.fenlerix.androidCommons.services.tts;

import android.support.annotation.Nullable;

import com.fenlerix.androidCommons.model.AudioStreamType;

/**
 * Android service using text to speech
 */
public interface TextToSpeechService {

    /**
     * Speak a message
     * @param message the text to vocalize
     * @param streamType audio stream to use on speak start
     * @param listener listener to notify when speak is finished
     */
    void speak(String message,
               AudioStreamType streamType,
               @Nullable TextToSpeechListener listener);

    /**
     * Shutdown the current text to speech
     */
    void shutdown();

    /**
     * Listener for speak callback
     */
    interface TextToSpeechListener {

        /**
         * Speak is finished
         */
        void onAudioFinished();
    }
}
