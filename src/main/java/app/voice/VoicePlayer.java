/*
 * Plays voice output from an array of files or from text.
 */
package app.voice;

public interface VoicePlayer {
    void playFiles(String[] files);

    void playText(String text);
}
