package app.audio2;

import com.fenlerix.audio.app.SoundManager;
import com.fenlerix.audio.app.SoundPlayerListener;
import com.fenlerix.audio.players.SoundPlayer;

import schedulers.BackgroundExecutor;
import app.audio.players.SoundPlayerFactory;

/**
 * Turns a priority and sound name into a SoundPlayer and queues it on the SoundManager.
 */
public final class SoundPlayerController implements PriorityPlayer {
    private final SoundManager soundManager;
    private final SoundPlayerFactory soundPlayerFactory;

    public SoundPlayerController(SoundPlayerFactory soundPlayerFactory, SoundManager soundManager, AlertingCore supplier) {
        this.soundManager = soundManager;
        this.soundPlayerFactory = soundPlayerFactory;
        // Volume state changes are observed on the background scheduler, and stream errors go to
        // ErrorLogger instead of the default error handler. Muting the alerts stops the alert,
        // product and vigilance sounds; muting the guidance stops the guidance sounds.
        supplier.observeState().observeOn(BackgroundExecutor.scheduler()).observeOn(BackgroundExecutor.scheduler()).subscribe(state -> {
            if (state.isEnabled()) {
                stopByPriority(SoundPlayer.SoundPriority.ALERT);
                stopByPriority(SoundPlayer.SoundPriority.PRODUCT);
                stopByPriority(SoundPlayer.SoundPriority.VIGILANCE);
            }
            if (state.isActive()) {
                stopByPriority(SoundPlayer.SoundPriority.GUIDANCE);
            }
        }, ErrorLogger.instance);
    }

    @Override
    public final void playSound(SoundPlayer.SoundPriority priority, String soundName, SoundPlayerListener soundPlayerListener) {
        SoundPlayer createSoundPlayer = this.soundPlayerFactory.createSoundPlayer(priority, soundName);
        // The listener is attached before enqueueing, so it is already registered when the manager
        // starts handling the sound.
        createSoundPlayer.addListener(soundPlayerListener);
        this.soundManager.enqueue(createSoundPlayer);
    }

    @Override
    public final void stopByPriority(SoundPlayer.SoundPriority priority) {
        // Stopping works by priority and is delegated entirely to the sound manager.
        this.soundManager.cancelPriority(priority);
    }
}
