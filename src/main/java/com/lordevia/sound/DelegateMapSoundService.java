/*
 * Implements map sound playback by forwarding lists of files to the file sound service and text to
 * the text-to-speech service; it holds no state beyond the two injected services.
 */
package com.lordevia.sound;

import com.fenlerix.androidCommons.services.sound.MapSoundService;
import com.fenlerix.audio.players.SoundPlayer;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.services.TTSSoundService;

import java.util.Arrays;

public class DelegateMapSoundService implements MapSoundService {
    private TTSSoundService ttsSoundService;
    private FileSoundService fileSoundService;

    public DelegateMapSoundService(
        TTSSoundService ttsSoundService,
        FileSoundService fileSoundService
    ) {
        this.ttsSoundService = ttsSoundService;
        this.fileSoundService = fileSoundService;
    }

    @Override
    public void playFiles(String[] files) {
        // The array is wrapped as a fixed-size list view, and the first and third arguments are
        // passed as null.
        fileSoundService.playFiles(null, Arrays.asList(files), null);
    }

    @Override
    public void playText(String text) {
        // Text is always spoken at GUIDANCE priority.
        ttsSoundService.speak(SoundPlayer.SoundPriority.GUIDANCE, text, null);
    }
}
