package com.fenlerix.androidCommons.services.sound;

/**
 * Lets user play sound files defined as file locations (eg /foo/bar.mp3) or as text.
 */
public interface SoundService {
    /**
     * Stop current playing file.
     */
    void stop();

    /**
     * Release references to resources. This needs to be called when application is quit or targeted sound service is not used anymore.
     */
    void release();

    /**
     * Plays a sound based on a list of files to be played sequentially.
     * @param textList a list of strings, each being a local path to a sound file.
     */
    void playFiles(String[] textList);

    /**
     * Plays a sound based on the provided text.
     * @param text the text to speak.
     */
    void playText(String text);
}
