/*
 * Turns text into TTS players and queues them on the SoundManager. It also cancels queued
 * priorities when the volume state becomes muted. Volume state is observed on the computation
 * scheduler, and errors go to the shared ErrorLogger.
 */
package com.fenlerix.audio.services;

import app.audio2.ErrorLogger;

import com.fenlerix.audio.app.SoundManager;
import com.fenlerix.audio.app.SoundPlayerListener;
import com.fenlerix.audio.models.VolumeState;
import com.fenlerix.audio.players.SoundPlayer;
import com.fenlerix.audio.provider.SoundPlayerProvider;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class DefaultTTSSoundService implements TTSSoundService {

    private final SoundManager orchestrator;
    private final SoundPlayerProvider playerProvider;

    public DefaultTTSSoundService(SoundPlayerProvider playerProvider, SoundManager orchestrator, VolumeService volumeService) {
        this.orchestrator = orchestrator;
        this.playerProvider = playerProvider;
        // The subscription starts in the constructor, so volume changes are handled from
        // construction on and off the caller's thread.
        volumeService.observeState().observeOn(Schedulers.computation()).observeOn(Schedulers.computation()).subscribe(volumeState -> handleVolumeState(this, volumeState), ErrorLogger.instance);
    }

    /**
     * An app mute cancels the ALERT, PRODUCT and VIGILANCE priorities, and only a system mute
     * cancels GUIDANCE. Example: muted but not system-muted leaves GUIDANCE uncancelled.
     */
    public static void handleVolumeState(DefaultTTSSoundService service, VolumeState volumeState) {
        Objects.requireNonNull(service);
        if (volumeState.isMuted()) {
            service.orchestrator.cancelPriority(SoundPlayer.SoundPriority.ALERT);
            service.orchestrator.cancelPriority(SoundPlayer.SoundPriority.PRODUCT);
            service.orchestrator.cancelPriority(SoundPlayer.SoundPriority.VIGILANCE);
        }
        if (volumeState.isSystemMuted()) {
            service.orchestrator.cancelPriority(SoundPlayer.SoundPriority.GUIDANCE);
        }
    }

    @Override
    public void clearPriority(SoundPlayer.SoundPriority soundPriority) {
        this.orchestrator.cancelPriority(soundPriority);
    }

    @Override
    public void speak(SoundPlayer.SoundPriority soundPriority, String str, SoundPlayerListener soundPlayerListener) {
        SoundPlayer createTtsSoundPlayer = this.playerProvider.createTtsSoundPlayer(soundPriority, str);
        // The caller's listener is attached before enqueueing, so it is in place before the
        // manager can start the player.
        createTtsSoundPlayer.addListener(soundPlayerListener);
        this.orchestrator.enqueue(createTtsSoundPlayer);
    }
}
