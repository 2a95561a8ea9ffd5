package com.fenlerix.audio.services;

import alerts.AlertEventAlertType;

import com.fenlerix.audio.app.SoundOrchestrator;
import com.fenlerix.audio.app.SoundPlayerListener;
import com.fenlerix.audio.models.VolumeState;
import com.fenlerix.audio.players.SoundPlayer;
import com.fenlerix.audio.provider.SoundPlayerProvider;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import eta.EtaCoordinateConsumer;

public class DefaultTTSSoundService implements TTSSoundService {

    private final SoundOrchestrator orchestrator;
    private final SoundPlayerProvider playerProvider;

    public DefaultTTSSoundService(SoundPlayerProvider playerProvider, SoundOrchestrator orchestrator, VolumeService volumeService) {
        this.orchestrator = orchestrator;
        this.playerProvider = playerProvider;
        // Subscribes for the lifetime of the service; each volume state stops the priorities it
        // should silence.
        volumeService.observeState().observeOn(Schedulers.a()).observeOn(Schedulers.a()).subscribe(new EtaCoordinateConsumer(this), AlertEventAlertType.ON_ERROR);
    }

    /**
     * A mute stops alert, product and vigilance sounds; only a system mute also stops guidance.
     */
    public static void handleVolumeState(DefaultTTSSoundService service, VolumeState volumeState) {
        Objects.requireNonNull(service);
        if (volumeState.isMuted()) {
            service.orchestrator.stopPriority(SoundPlayer.SoundPriority.ALERT);
            service.orchestrator.stopPriority(SoundPlayer.SoundPriority.PRODUCT);
            service.orchestrator.stopPriority(SoundPlayer.SoundPriority.VIGILANCE);
        }
        if (volumeState.isSystemMuted()) {
            service.orchestrator.stopPriority(SoundPlayer.SoundPriority.GUIDANCE);
        }
    }

    @Override
    public void clearPriority(SoundPlayer.SoundPriority soundPriority) {
        this.orchestrator.stopPriority(soundPriority);
    }

    @Override
    public void speak(SoundPlayer.SoundPriority soundPriority, String str, SoundPlayerListener soundPlayerListener) {
        // A new player is built for each text, and the listener is attached before queueing so it
        // cannot miss the finish.
        SoundPlayer createTtsSoundPlayer = this.playerProvider.createTtsSoundPlayer(soundPriority, str);
        createTtsSoundPlayer.addListener(soundPlayerListener);
        this.orchestrator.playSound(createTtsSoundPlayer);
    }
}
