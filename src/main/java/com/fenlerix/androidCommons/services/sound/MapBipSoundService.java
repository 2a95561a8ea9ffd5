package com.fenlerix.androidCommons.services.sound;

/**
 * Service interface to play a sound to notify user of some modification provided to the map (components, content)
 */
public interface MapBipSoundService {

    /**
     * Two separate sounds, one for a start and one for a stop.
     */
    void playStartBip();
    void playStopBip();

}
