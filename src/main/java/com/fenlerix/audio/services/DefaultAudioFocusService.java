/*
 * Tracks the app's audio focus and publishes each change through a BehaviorSubject, so observers
 * receive the latest value once one has been emitted. requestFocus asks the audio manager for
 * transient focus, and the platform callback in AudioFocusChangeHandler maps later gains, losses
 * and ducking onto the same state. When focus is refused or lost and the sounds_during_call
 * setting is false, a replayable task with a one-second timeout is replayed. scheduleFocusRetry
 * requests again unless focus is already held. The constructor puts the audio manager into a
 * normal, speakerphone-off state before any request.
 */
package com.fenlerix.audio.services;

import android.media.AudioManager;

import com.fenlerix.audio.app.AppAudioManager;
import com.fenlerix.audio.app.AudioManagerAccessor;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.coyoteInfrastructure.services.tasks.ReplayableTask;
import com.fenlerix.utils.commons.Duration;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import drawables.InvalidateDrawableTask;

public class DefaultAudioFocusService implements AudioFocusService {

    /**
     * One second, used as the timeout of the replayable task.
     */
    private static final Duration focusTimeout = Duration.ofMillis(1000);
    private final AudioFocusChangeHandler focusListener = new AudioFocusChangeHandler();
    private final BehaviorSubject<AudioFocus> focusSubject = BehaviorSubject.create();
    private final AudioManagerAccessor audioManagerAccessor;
    private final SettingsService settingsService;
    private final BluetoothAudioService bluetoothService;
    /**
     * Replayed on a refused request or a loss while sounds_during_call is false, and from
     * scheduleFocusRetry during a call or after a refusal.
     */
    private ReplayableTask delayedTask;
    /**
     * setFocus and updateFocus keep this in step with focusSubject. The initial NONE is never
     * emitted, so observers get nothing until the first change.
     */
    private AudioFocus focus = AudioFocus.NONE;

    /**
     * Create AudioFocusService on top of the application audio manager.
     *
     * @param audioManagerAccessor       The accessor to the application audio manager.
     * @param servicesSettingsRepository The settings holding the audio focus options.
     * @param delayedTaskService         The delayed task manager
     * @param bluetoothService           The bluetooth audio state.
     */
    public DefaultAudioFocusService(AudioManagerAccessor audioManagerAccessor,
                                    SettingsService servicesSettingsRepository,
                                    DelayedTaskService delayedTaskService,
                                    BluetoothAudioService bluetoothService) {
        this.audioManagerAccessor = audioManagerAccessor;
        settingsService = servicesSettingsRepository;
        this.bluetoothService = bluetoothService;
        delayedTask = delayedTaskService.createTask(new InvalidateDrawableTask(this), focusTimeout);
        AppAudioManager audioManager = audioManagerAccessor.getAudioManager();
        // Mode 0 is AudioManager.MODE_NORMAL. Together with speakerphone off, this sets a known
        // routing state before focus is requested.
        audioManager.setMode(0);
        audioManager.reset();
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Returns early once focus is held. Because || short-circuits, requestFocus runs only when no
     * call is in progress. A refused requestFocus with the setting off has already replayed the
     * task itself, and it is replayed here once more.
     */
    public static void scheduleFocusRetry(DefaultAudioFocusService service) {
        if (service.focus == AudioFocus.GAIN) {
            return;
        }
        // Try again later while a call is in progress or focus is still refused.
        if (service.audioManagerAccessor.getAudioManager().isInCall() || !service.requestFocus()) {
            service.delayedTask.replay();
        }
    }

    static void grantFocus(DefaultAudioFocusService service) {
        service.setFocus(AudioFocus.GAIN);
    }

    /**
     * Bluetooth SCO is turned off on every loss. When sounds_during_call is true, which is the
     * default if unset, the focus state is left unchanged and no replay is scheduled.
     */
    static void loseFocus(DefaultAudioFocusService service) {
        AppAudioManager audioManager = service.audioManagerAccessor.getAudioManager();
        audioManager.setBluetoothScoOn(false);
        if (!service.settingsService.getBoolean("sounds_during_call", true)) {// disabled by parameter
            // Notify audioFocus loss.
            service.setFocus(AudioFocus.LOSS);
            // Check for audioFocus back later.
            service.delayedTask.replay();
        }
    }

    /**
     * Has the same effect as setFocus, but takes the service explicitly so the nested handler can
     * call it; it is used for the ducking state.
     */
    static void updateFocus(DefaultAudioFocusService service, AudioFocus newValue) {
        service.focus = newValue;
        service.focusSubject.onNext(newValue);
    }

    private void setFocus(AudioFocus value) {
        focus = value;
        focusSubject.onNext(value);
    }

    @Override
    public AudioFocus getFocus() {
        return focus;
    }

    @Override
    public void abandonFocus() {
        releaseFocus();
    }

    /**
     * Does nothing when the state is already NONE, so repeated calls neither abandon focus twice
     * nor emit duplicate NONE values.
     */
    public void releaseFocus() {
        if (focus == AudioFocus.NONE) {
            return;
        }
        AppAudioManager audioManager = audioManagerAccessor.getAudioManager();
        audioManager.abandonAudioFocus(focusListener);
        audioManager.setBluetoothScoOn(false);
        setFocus(AudioFocus.NONE);
    }

    @Override
    public boolean requestFocus() {
        // Returning here means that a second request made while holding focus makes no platform
        // call.
        if (focus == AudioFocus.GAIN) {
            return true;
        }
        // Voice call stream while a headset is connected, music stream otherwise.
        boolean headsetConnected = bluetoothService.isHeadsetConnected();
        int stream = headsetConnected
                ? AudioManager.STREAM_VOICE_CALL
                : AudioManager.STREAM_MUSIC;
        // Both focus types are transient. In the headset case other apps are asked to pause, and
        // in the speaker case they may keep playing at lower volume.
        int focusType = headsetConnected
                ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
        AppAudioManager audioManager = audioManagerAccessor.getAudioManager();
        int request = audioManager.requestAudioFocus(focusListener, stream, focusType);
        // Handle the not granted case when sounds during calls are disabled.
        if (request != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                && !settingsService.getBoolean("sounds_during_call", true)) {
            // Retry to get focus later.
            delayedTask.replay();
            setFocus(AudioFocus.LOSS);
            return false;
        }
        // Reached on a grant and also on a refusal while sounds_during_call is true. In both cases
        // the state becomes GAIN and true is returned.
        setFocus(AudioFocus.GAIN);
        return true;
    }

    @Override
    public Observable<AudioFocus> getObserveFocus() {
        return focusSubject;
    }

    /**
     * Returns the same subject as getObserveFocus.
     */
    public Observable<AudioFocus> getFocusObservable() {
        return focusSubject;
    }

    /**
     * Any gain type sets GAIN, and a full or transient loss goes through loseFocus. A loss that
     * allows ducking sets DUCK, and any other code is ignored.
     */
    class AudioFocusChangeHandler implements AppAudioManager.AudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int focusChange) {
            // switch on AudioFocusChange
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                    DefaultAudioFocusService.grantFocus(DefaultAudioFocusService.this);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    DefaultAudioFocusService.loseFocus(DefaultAudioFocusService.this);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    DefaultAudioFocusService.updateFocus(DefaultAudioFocusService.this, AudioFocus.DUCK);
                    break;
            }
        }
    }
}
