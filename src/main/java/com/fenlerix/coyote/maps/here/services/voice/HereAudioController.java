/*
 * Routes HERE navigation voice output to the app's MapSoundService. The constructor registers for
 * map engine lifecycle events. Once the engine is ready, the controller enables only maneuver
 * audio events, takes the HERE audio player and becomes its delegate, so HERE calls playFiles and
 * playText here. Both the ready and the error events end the registration. Sound is forwarded only
 * while the HERE player's volume is non-zero.
 */
package com.fenlerix.coyote.maps.here.services.voice;

import com.fenlerix.androidCommons.services.sound.MapSoundService;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;
import com.here.android.mpa.guidance.AudioPlayerDelegate;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.Arrays;
import java.util.EnumSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Here audio controller forwarding the navigation voice (files or text) to the MapSoundService.
 */
public class HereAudioController implements Controller, AudioPlayerDelegate, MapEngineInitListener {

    private Logger logger = LoggerFactory.getLogger(HereAudioController.class);

    private NavigationManager.AudioPlayer audioPlayer;
    private MapSoundService soundService;
    private MapEngineLifecycleObservable lifecycleObservable;

    public HereAudioController(MapEngineLifecycleObservable lifecycleObservable, MapSoundService soundService) {
        this.lifecycleObservable = lifecycleObservable;
        this.soundService = soundService;
        this.lifecycleObservable.addInitListener(this);
    }

    @Override
    public void onEngineStarted() {

    }

    @Override
    public void onEngineReady() {
        // Unregistering before setup means the ready event is handled a single time.
        this.lifecycleObservable.removeInitListener(this);

        NavigationManager navigationManager = NavigationManager.getInstance();
        // Enabling only MANEUVER keeps other HERE audio event types from reaching this delegate.
        navigationManager.setEnabledAudioEvents(EnumSet.of(NavigationManager.AudioEvent.MANEUVER));

        this.audioPlayer = navigationManager.getAudioPlayer();
        this.audioPlayer.setDelegate(this);
    }

    @Override
    public void onEngineError(MapEngineError error) {
        this.lifecycleObservable.removeInitListener(this);
    }

    @Override
    public boolean playFiles(String[] fileNames) {
        logger.debug("playFiles : " + Arrays.toString(fileNames));
        // Only forward the sound when the HERE player is not muted
        if (audioPlayer.getVolume() != 0f) {
            soundService.playFiles(fileNames);
        }
        // Returns true whether or not the sound was forwarded.
        return true;
    }

    @Override
    public boolean playText(String text) {
        logger.debug("playText : " + text);
        if (audioPlayer.getVolume() != 0f) {
            soundService.playText(text);
        }
        return true;
    }
}
