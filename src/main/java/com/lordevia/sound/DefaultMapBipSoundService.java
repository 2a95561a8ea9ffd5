/*
 * Implements map bips by playing one fixed file-service bip to start and another to stop, passing
 * null as the second argument of each playBip call.
 */
package com.lordevia.sound;

import com.fenlerix.androidCommons.services.sound.MapBipSoundService;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;

public class DefaultMapBipSoundService implements MapBipSoundService {
    private FileSoundService fileSoundService;

    public DefaultMapBipSoundService(
        FileSoundService fileSoundService) {
        this.fileSoundService = fileSoundService;
    }

    @Override
    public void playStartBip() {
        fileSoundService.playBip(BipEnum.CLICK, null);
    }

    @Override
    public void playStopBip() {
        fileSoundService.playBip(BipEnum.BIP_ARRIVED_AT_DESTINATION, null);
    }
}
