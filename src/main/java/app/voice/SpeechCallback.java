package app.voice;

/**
 * Told when the voice guidance stops speaking.
 */
public interface SpeechCallback {
    void onSpeechStopped();
}
