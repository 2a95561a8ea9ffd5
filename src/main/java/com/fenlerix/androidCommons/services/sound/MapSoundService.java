package com.fenlerix.androidCommons.services.sound;

/**
 * Service interface to play a sound to notify user of some modification provided to the map (components, content)
 */
public interface MapSoundService {

    /**
     * Takes several file names in one call. playText takes plain text instead.
     */
    void playFiles(String[] fileName);
    void playText(String text);
}
