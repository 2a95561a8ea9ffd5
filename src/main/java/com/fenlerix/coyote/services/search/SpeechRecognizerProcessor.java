/*
 * Contract for a speech recognizer that is started, stopped and released, and that reports its
 * lifecycle, alerts, integer error codes and recognized text to one set listener.
 */
package com.fenlerix.coyote.services.search;

public interface SpeechRecognizerProcessor {

    void setSpeechVoiceRecognitionListener(SpeechRecognizerListener speechRecognizerListener);
    void startSpeechRecognition();
    void stopSpeechRecognition();
    void release();

    // listener called by that processor
    interface SpeechRecognizerListener {
        void onStart();
        void onStop();

        void onAlertBeingDisplayed();
        void onSpeechRecognitionStarting();
        void onSpeechRecognitionRunning();
        void onError(int errorCode);

        void onResult(String result);
    }
}
