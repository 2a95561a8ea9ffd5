/*
 * Serialises sound playback on a SoundThread: enqueue, player completion and focus changes are
 * posted there, while stop and cancelPriority act directly on the caller's thread. Each new player
 * is checked against the SoundPriorityPolicy. Inaudible players are stopped, interruptible ones go
 * into queue and play at once, and the rest go into soundQueue, whose head becomes currentPlayer.
 * Before playing, focus is requested, and if the telephony probe reports paused, active and
 * ducking, SCO is opened first, after which the SCO callbacks replay what waits. When nothing is
 * left, focus is abandoned and SCO is closed unless the policy requires it.
 */
package com.fenlerix.audio.app;

import com.fenlerix.android.bluetooth.sco.ScoBluetoothManager;
import com.fenlerix.android.settings.model.SoundSettings;
import com.fenlerix.audio.players.SoundPlayer;
import com.fenlerix.audio.services.AudioFocusService;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import io.reactivex.disposables.Disposable;

import log.LogDelegate;

import schedulers.BackgroundExecutor;

import app.audio2.AudioStateProbe;

/**
 * Controls when sounds are played, depending on their priority, the audio focus and the Bluetooth SCO state.
 * Queued sounds are played one at a time; interruptible sounds are played at once.
 */
public final class SoundManagerImpl implements SoundManager, SoundPlayerListener, ScoBluetoothManager.ScoListener {
    /**
     * Interruptible players, played outside the sound queue.
     */
    private final UniqueSafelyIterableArrayList<SoundPlayer> queue = new UniqueSafelyIterableArrayList<>();
    private final SoundQueue soundQueue;
    private final SoundThread soundThread;
    private final SoundPriorityPolicy priorityPolicy;
    private final AudioStateProbe telephonyState;
    private final ScoBluetoothManager scoManager;
    private final AudioFocusService audioFocusService;
    private final SoundSettings soundSettings;
    private SoundPlayer currentPlayer;
    private Disposable focusSubscription;

    public SoundManagerImpl(
            SoundThread soundThread,
            SoundQueue soundQueue,
            SoundPriorityPolicy priorityPolicy,
            AudioStateProbe telephonyState,
            ScoBluetoothManager scoManager,
            AudioFocusService audioFocusService,
            SoundSettings soundSettings
    ) {
        this.soundThread = soundThread;
        this.soundQueue = soundQueue;
        this.priorityPolicy = priorityPolicy;
        this.telephonyState = telephonyState;
        this.scoManager = scoManager;
        this.audioFocusService = audioFocusService;
        this.soundSettings = soundSettings;
    }

    @Override
    public void start() {
        // Each start creates a new subscription, and stop disposes it. Focus changes are observed
        // on the background scheduler and handled on the sound thread.
        this.focusSubscription = audioFocusService.getObserveFocus()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(audioFocus -> soundThread.post(() -> onAudioFocusChanged(audioFocus), 0));
    }

    /**
     * Only currentPlayer is paused or resumed; interruptible players keep playing. Nothing happens
     * when no player is current or getSoundsDuringCall yields true, and focus values other than
     * LOSS and GAIN are ignored.
     */
    private void onAudioFocusChanged(AudioFocusService.AudioFocus audioFocus) {
        if (currentPlayer != null && !soundSettings.getSoundsDuringCall().coerce(true)) {
            switch (audioFocus) {
                case LOSS:
                    currentPlayer.pause();
                    break;
                case GAIN:
                    currentPlayer.play();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void enqueue(SoundPlayer soundPlayer) {
        // Posting with delay 0 moves every queue decision onto the sound thread, in submission
        // order.
        soundThread.post(() -> {
            this.internRequestPlay(soundPlayer);
        }, 0);
    }

    private void internRequestPlay(SoundPlayer soundPlayer) {
        LogDelegate.INSTANCE.warn("internRequestPlay");

        // Registered before the policy check, so that onPlayerStopped, which removes the listener,
        // covers every branch.
        soundPlayer.addListener(this);

        if (!priorityPolicy.isAudible(soundPlayer.getPriority())) {
            LogDelegate.INSTANCE.warn("sound must not be played");
            soundPlayer.stop();
        } else if (priorityPolicy.isInterruptible(soundPlayer.getPriority())) {
            // Interruptible players bypass soundQueue and leave currentPlayer unchanged, so they
            // can sound over the queued player.
            queue.add(soundPlayer);
            requestAudioFocusAndPlay(soundPlayer);
        } else {
            soundQueue.enqueue(soundPlayer);
            updateCurrent();
        }
    }

    /**
     * Recursively stops and removes inaudible heads until it finds an audible head or an empty
     * queue. For example, with A and B inaudible and C audible, it stops A, then B, and ends at C.
     */
    private void dropIneligible(SoundPlayer nextPlayer) {
        if (nextPlayer != null) {
            if (!priorityPolicy.isAudible(nextPlayer.getPriority())) {
                nextPlayer.stop();
                soundQueue.remove(nextPlayer);
                this.dropIneligible(soundQueue.peek());
            }
        }
    }

    /**
     * With both collections empty, SCO and focus are released. If the head is still currentPlayer,
     * nothing changes. Otherwise the previous current player is paused, not stopped, so it stays
     * in soundQueue and can play again once it is back at the head.
     */
    private void updateCurrent() {
        SoundPlayer nextPlayer = soundQueue.peek();
        if (nextPlayer == null && queue.isEmpty()) {
            stopSco();
            audioFocusService.abandonFocus();
            return;
        }

        boolean playNext = false;
        if (currentPlayer == nextPlayer) {
            LogDelegate.INSTANCE.warn("soundPlayer == current");
        } else {
            if (currentPlayer != null) {
                currentPlayer.pause();
                currentPlayer = null;
            }
            playNext = true;
        }

        if (playNext) {
            currentPlayer = nextPlayer;
            requestAudioFocusAndPlay(nextPlayer);
        }
    }

    private void playPlayer(SoundPlayer soundPlayer) {
        LogDelegate.INSTANCE.warn("play player");
        soundPlayer.play();
    }

    /**
     * The head is read when the task runs, not when it was posted, so after an HSP delay whichever
     * player is head at that moment is played.
     */
    private void playCurrent() {
        SoundPlayer head = soundQueue.peek();
        if (head != null) {
            playPlayer(head);
        }
    }

    /**
     * Runs on both SCO connect and disconnect and replays every interruptible player and the queue
     * head. Each replay waits for the HSP delay while SCO is active and runs at once otherwise.
     */
    private void resumeQueued() {
        for (SoundPlayer soundPlayer : this.queue) {
            soundThread.post(() -> this.playPlayer(soundPlayer), scoManager.isActive() ? soundSettings.getHspDelay().coerce(0) : 0);
        }
        SoundPlayer nextPlayer = soundQueue.peek();
        if (nextPlayer != null) {
            soundThread.post(this::playCurrent, scoManager.isActive() ? soundSettings.getHspDelay().coerce(0) : 0);
        }
    }

    /**
     * Refused focus stops the player. With focus granted and SCO needed but not open, a playable
     * priority opens SCO and the player is paused until an SCO callback replays it, while any
     * other priority is stopped. In every other case the player plays now.
     */
    private void requestAudioFocusAndPlay(SoundPlayer soundPlayer) {
        boolean playNow;
        if (audioFocusService.requestFocus()) {
            playNow = true;
            boolean mustPlayWithBluetooth = telephonyState.isPaused() && telephonyState.isActive() && telephonyState.isDucking();
            if (mustPlayWithBluetooth && !scoManager.isActive()) {
                // first we need to open sco
                if (priorityPolicy.isPlayable(soundPlayer.getPriority())) {
                    LogDelegate.INSTANCE.warn("openSco");
                    scoManager.start(this);
                } else {
                    soundPlayer.stop();
                }
                playNow = false;
            }
            if (playNow) {
                // play current sound now
                this.playPlayer(soundPlayer);
            } else {
                soundPlayer.pause();
            }
        } else {
            soundPlayer.stop();
        }
    }

    /**
     * SCO stays open whenever the policy requires it, unlike stop(), which closes it regardless.
     */
    private void stopSco() {
        if (!priorityPolicy.isBluetoothScoRequired()) {
            if (scoManager.isActive()) {
                scoManager.stop();
            }
        }
    }

    @Override
    public void cancelPriority(SoundPlayer.SoundPriority priority) {
        // cancel all queued sounds
        // cancel current sound if same priority
        soundQueue.removeAllOfPriority(priority);
        if (currentPlayer != null && currentPlayer.getPriority() == priority) {
            currentPlayer.stop();
        }
    }

    /**
     * This listener is called when a soundPlayer has finished to play.
     *
     * @param soundPlayer The player that has finished to play.
     */
    @Override
    public void onPlayerFinished(SoundPlayer soundPlayer) {
        LogDelegate.INSTANCE.warn("receive onPlayerFinished");
        // Posted so that the cleanup runs on the sound thread, alongside every other state change.
        soundThread.post(()-> onPlayerStopped(soundPlayer), 0);
    }

    /**
     * Removing a player from a collection that does not hold it has no effect. If it was current,
     * inaudible heads are dropped and the next head is started. If nothing is current and no
     * interruptible player remains, SCO and focus are released.
     */
    private void onPlayerStopped(SoundPlayer soundPlayer) {
        soundPlayer.removeListener(this);
        soundQueue.remove(soundPlayer);
        queue.remove(soundPlayer);
        if (currentPlayer == soundPlayer) {
            currentPlayer = null;
            dropIneligible(soundQueue.peek());
            updateCurrent();
        } else if (currentPlayer == null && queue.isEmpty()) {
            // no other audio to play
            stopSco();
            audioFocusService.abandonFocus();
        }

    }

    @Override
    public void stop() {
        // Always stops SCO. Disposing the subscription means start must be called again before
        // focus changes are followed.
        if (currentPlayer != null) {
            currentPlayer.stop();
        }
        for (SoundPlayer soundPlayer : queue) {
            soundPlayer.stop();
            queue.remove(soundPlayer);
        }
        soundQueue.clear();
        scoManager.stop();
        audioFocusService.abandonFocus();
        if (focusSubscription != null) {
            focusSubscription.dispose();
        }
    }

    @Override
    public void onScoConnected() {
        resumeQueued();
    }

    @Override
    public void onScoDisconnected() {
        resumeQueued();
    }
}
